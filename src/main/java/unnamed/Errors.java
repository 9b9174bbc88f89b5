package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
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

    /**
     * Writes the composite key hash to the node: remembers the hash, then applies the
     * SetCompositeKeyHash setter with it. The callers run it on insertion or when the hash changed.
     */
    public static void applyKeyHash(int hash, Composer composer, int key, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash), setter);
    }

    /** The same key-hash write, with the value remembered by one composer and applied by the other. */
    public static void t(int hash, Composer composer, Function2 setter, Composer target) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        target.apply(Integer.valueOf(hash), setter);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** SldpStreamBuffer's name for AnchorType.ordinalOf: the 0-based case of a 1-based code. */
    public static int classify(int code) {
        return AnchorType.ordinalOf(code);
    }
}
