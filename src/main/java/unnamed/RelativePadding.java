/*
 * Immutable padding whose start and end sides resolve against the writing direction: in Ltr, left
 * is start and right is end, and in any other direction they swap. Top and bottom are fixed. The
 * constructor reports negative values through ValidationErrors, and equals, hashCode and toString
 * work on all four values.
 */
package unnamed;

public final class RelativePadding implements PaddingSpec {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public RelativePadding(float start0, float top0, float end0, float bottom0) {
        this.start = start0;
        this.top = top0;
        this.end = end0;
        this.bottom = bottom0;

        // Each comparison becomes 1 or 0 and the flags are ANDed, so a single negative side makes
        // the result 0 and triggers the report; NaN also compares false and is reported too.
        if (((this.start >= 0.0f ? 1 : 0) & (this.top >= 0.0f ? 1 : 0) & (this.end >= 0.0f ? 1 : 0) & (this.bottom >= 0.0f ? 1 : 0)) == 0) {
            ValidationErrors.report("Padding must be non-negative");
        }
    }

    @Override
    public final float calculateLeftPadding(WritingDirection direction) {
        // Any direction other than Ltr, such as Rtl, takes end for the left side.
        return direction == WritingDirection.Ltr ? this.start : this.end;
    }

    @Override
    public final float calculateRightPadding(WritingDirection direction) {
        return direction == WritingDirection.Ltr ? this.end : this.start;
    }

    @Override
    public final float calculateTopPadding() {
        return this.top;
    }

    @Override
    public final float calculateBottomPadding() {
        return this.bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RelativePadding)) return false;
        final RelativePadding ofPadding = (RelativePadding) obj;
        return FloatUtils.equalFloats(this.start, ofPadding.start) && FloatUtils.equalFloats(this.top, ofPadding.top) && FloatUtils.equalFloats(this.end, ofPadding.end) && FloatUtils.equalFloats(this.bottom, ofPadding.bottom);
    }

    @Override
    public final int hashCode() {
        int s1 = Float.hashCode(start);
        // Folds the four fields in the order start, top, end, bottom through HashUtils.combine;
        // changing the fields equals compares means changing this as well.
        return Float.hashCode(bottom) + HashUtils.combine(end, HashUtils.combine(top, s1 * 31, 31), 31);
    }

    @Override
    public final String toString() {
        final String smartFloatToText = FloatUtils.toText(start);
        final String smartFloatToText2 = FloatUtils.toText(top);
        final String smartFloatToText3 = FloatUtils.toText(end);
        final String smartFloatToText4 = FloatUtils.toText(bottom);

        // With all four values, the text reads PaddingValues(start=…, top=…, end=…, bottom=…),
        // each number written by FloatUtils.toText.
        return AnchorType.newBuilderFive("PaddingValues(start=", smartFloatToText, ", top=", smartFloatToText2, ", end=")
                .append(smartFloatToText3)
                .append(", bottom=")
                .append(smartFloatToText4)
                .append(")")
                .toString();
    }
}
