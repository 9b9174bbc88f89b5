// R8's enum-unboxing helper: an unboxed enum value is its ordinal plus one (0 stands for null).
package unnamed;

public final class EnumUtils {
    private EnumUtils() {
    }

    /** The ordinal of an unboxed enum value. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
