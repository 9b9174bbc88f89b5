/*
 * Value wrapper around a packed long: equality, hash code and toString all come from packedValue.
 * The static helpers do the same comparison and formatting on raw longs.
 */
package unnamed;

public final class TransformOrigin {

    public static final int Default;
    public static final long Center;
    public final long packedValue;

    static {
        Default = 0;
        // Center packs 0.5 and 0.5 through OffsetUtils.pack, while Default is a plain int 0 rather
        // than a packed value.
        Center = OffsetUtils.pack(0.5F, 0.5F);
    }

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean packedEquals(long packedValue, long other) {
        return packedValue == other;
    }

    public static String packedToString(long packedValue) {
        return StringConcat.join("TransformOrigin(packedValue=", packedValue, ")");
    }

    @Override
    public boolean equals(Object other) {
        // Only another TransformOrigin holding the same packed long is equal.
        if (other instanceof TransformOrigin) {
            long otherValue = ((TransformOrigin) other).packedValue;
            if (this.packedValue == otherValue) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return packedToString(this.packedValue);
    }
}
