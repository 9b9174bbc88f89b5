/*
 * Label that wraps another CodecProfileLabel as an FPS range's display name and defers equality
 * and hashing to it.
 */
package unnamed;

public final class SupportedFpsRangeTitle extends CodecProfileLabel {
    public final CodecProfileLabel rangeDisplayName;

    public SupportedFpsRangeTitle(CodecProfileLabel codecProfileLabel) {
        this.rangeDisplayName = codecProfileLabel;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportedFpsRangeTitle)) {
            return false;
        }
        // rangeDisplayName must be non-null; two titles are equal exactly when their wrapped
        // labels are equal.
        return rangeDisplayName.equals(((SupportedFpsRangeTitle) obj).rangeDisplayName);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return rangeDisplayName.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SupportedFpsRangeTitle(rangeDisplayName=" + this.rangeDisplayName + ")";
    }
}
