// The barrier settings ConstraintWidget reads and writes (constraintlayout-core's Barrier keeps them package-private):
// whether gone widgets still count and the margin in pixels.
package unnamed;

public class WidgetParams {
    /** Gone widgets still place the barrier (the served Barrier's default, true). */
    public boolean allowsGoneWidget = true;
    /** The barrier's margin in pixels. */
    public int margin;
}
