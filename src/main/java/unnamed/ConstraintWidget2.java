// A widget of WidgetAnchor's constraint layout copy: its visibility, debug name and four side anchors (the fields
// WidgetAnchor reads; the served constraintlayout-core ConstraintWidget holds the served ConstraintAnchor instead).
package unnamed;

public class ConstraintWidget2 {
    /** View visibility: 8 (GONE) drops the margins of the anchors it owns. */
    public int visibility;
    public String debugName;
    // Anchor type codes as AnchorType.constraintAnchorName names them: 2 LEFT, 3 TOP, 4 RIGHT, 5 BOTTOM.
    public final WidgetAnchor left = new WidgetAnchor(this, 2);
    public final WidgetAnchor top = new WidgetAnchor(this, 3);
    public final WidgetAnchor right = new WidgetAnchor(this, 4);
    public final WidgetAnchor bottom = new WidgetAnchor(this, 5);
}
