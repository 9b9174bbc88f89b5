// Holder of the attribute sets (R.styleable arrays) the layout copies read, handing on to the served libraries' R.
package unnamed;

public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    /** constraintlayout's Variant: constraints, region_heightLessThan/MoreThan, region_widthLessThan/MoreThan. */
    public static final int[] stateVariant = androidx.constraintlayout.widget.R.styleable.Variant;
}
