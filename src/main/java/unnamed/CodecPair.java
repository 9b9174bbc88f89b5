/*
 * Serializable immutable pair of two nullable objects, with value equality and a "(first, second)"
 * string form.
 */
package unnamed;

import java.io.Serializable;

public final class CodecPair implements Serializable {

    public final Object first;

    public final Object second;

    public CodecPair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodecPair)) {
            return false;
        }
        CodecPair codecPair = (CodecPair) obj;
        // Two pairs are equal when both components match in order, so (a, b) does not equal (b,
        // a).
        return ComposeSlotComparator.areEqual(this.first, codecPair.first) && ComposeSlotComparator.areEqual(this.second, codecPair.second);
    }

    public final int hashCode() {
        Object obj = this.first;
        int i = 0;
        // A null component counts as 0. For example, a first hash of 2 and a second hash of 3 give
        // 2 * 31 + 3 = 65.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
