/*
 * Immutable value that ties a ParagraphMeasure to a start and end index, with data-style equals,
 * hashCode and toString. equals compares the ParagraphMeasure by reference, while hashCode uses
 * that object's own hashCode.
 */
package unnamed;

public final class ParagraphSpanInfo {
    public final ParagraphMeasure intrinsics;
    public final int startIndex;

    public ParagraphSpanInfo(ParagraphMeasure paragraphMeasure, int i, int i2) {
        this.intrinsics = paragraphMeasure;
        this.startIndex = i;
        this.endIndex = i2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ParagraphSpanInfo) {
            ParagraphSpanInfo paragraphSpanInfo = (ParagraphSpanInfo) other;
            // intrinsics is compared with ==, so two spans over distinct ParagraphMeasure objects
            // are unequal even if those objects are equal by value.
            if (this.intrinsics == paragraphSpanInfo.intrinsics && this.startIndex == paragraphSpanInfo.startIndex && this.endIndex == paragraphSpanInfo.endIndex) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Combines intrinsics, startIndex and endIndex with multiplier 31, covering the same three
        // fields that equals compares.
        return Integer.hashCode(this.endIndex) + StringFormatter.hashInt(this.startIndex, this.intrinsics.hashCode() * 31, 31);
    }

    public final String toString() {
        // The printed label is ParagraphIntrinsicInfo, not this class's name.
        StringBuilder sb = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(this.intrinsics);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        return DataClassSupport.appendLast(sb, this.endIndex, ")");
    }

    public final int endIndex;
}
