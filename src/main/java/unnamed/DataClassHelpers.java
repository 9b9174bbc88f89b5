/*
 * Stateless static steps, each folding one more field into a running hash or text.
 */
package unnamed;

/** Steps of generated hashCode and toString methods. */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /**
     * Example: value 5, seed 31, factor 31 gives (5 + 31) * 31 = 1116; a product past the int
     * range wraps silently.
     */
    public static int combineIntHash(int value, int seed, int factor) {
        return (Integer.hashCode(value) + seed) * factor;
    }

    public static void appendBooleanPair(StringBuilder builder, boolean first, String separator, boolean second, String next) {
        builder.append(first).append(separator).append(second).append(next);
    }
}
