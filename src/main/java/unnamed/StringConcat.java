package unnamed;

/**
 * String joining as the compiled toString methods call it.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String of(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix followed by value. */
    public static String withInt(int value, String prefix) {
        return prefix + value;
    }

    /** prefix, value, suffix. */
    public static String join(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }
}
