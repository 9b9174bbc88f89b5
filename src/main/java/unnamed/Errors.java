package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared steps that the code calls under this name: the throws of a failed requirement
 * (IllegalArgumentException), a failed check (IllegalStateException) and an unmatched when, and the
 * string steps of generated toString methods.
 */
public final class Errors {
    private Errors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws; the return type lets a caller write it after throw. */
    public static IllegalStateException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /** A value between a prefix and a suffix. */
    public static String format(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Three parts in order. */
    public static String format(String first, String second, String third) {
        return first + second + third;
    }

    public static String describe(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String m(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder newBuilder(String first, Object second, String third, Object fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second).append(third).append(fourth).append(fifth);
        return builder;
    }

    public static void appendStringPair(StringBuilder builder, Object first, String separator, Object second, String next) {
        builder.append(first).append(separator).append(second).append(next);
    }
}
