/*
 * Stateless static steps that the generated hashCode and toString methods chain together: the int
 * each hash step returns is the seed of the next field's step, and the string steps build the text
 * piece by piece. Many methods compute the same result under different names, so for a caller only
 * the argument order matters, field first or seed first. Int arithmetic wraps on overflow without
 * error. The last three methods stand apart: a log name for player states and a Compose string
 * resource read inside a replace group.
 */
package unnamed;

/**
 * Small shared steps of the generated hashCode and toString methods. A hash step adds the field's hash
 * to the running value and multiplies by the factor: (hash(field) + seed) * factor. A string step
 * joins its parts in the order of the text.
 */
public final class HashUtils {
    private HashUtils() {
    }

    // Field first: (field, seed, factor).

    public static int hashInt(int value, int seed, int factor) {
        // hashInt(5, 0, 31) is (5 + 0) * 31 = 155; chained, hashInt(7, 155, 31) is (7 + 155) * 31
        // = 5022.
        return (Integer.hashCode(value) + seed) * factor;
    }

    public static int combineInt(int value, int seed, int factor) {
        // This gives the same result as hashInt, as do combine, mix and mixHash for ints.
        return (Integer.hashCode(value) + seed) * factor;
    }

    public static int hashFloat(float value, int seed, int factor) {
        // Float.hashCode is floatToIntBits, so 0.0f and -0.0f hash apart and every NaN hashes
        // alike.
        return (Float.hashCode(value) + seed) * factor;
    }

    public static int combineFloat(float value, int seed, int factor) {
        return (Float.hashCode(value) + seed) * factor;
    }

    public static int hash(float value, int seed, int factor) {
        return (Float.hashCode(value) + seed) * factor;
    }

    public static int combine(int value, int seed, int factor) {
        return (Integer.hashCode(value) + seed) * factor;
    }

    public static int combine(float value, int seed, int factor) {
        // The overload follows the argument's static type: combine(1, 0, 1) gives 1, while
        // combine(1f, 0, 1) gives 1065353216, the bits of 1.0f.
        return (Float.hashCode(value) + seed) * factor;
    }

    public static int mix(int value, int seed, int factor) {
        return (Integer.hashCode(value) + seed) * factor;
    }

    public static int mix(float value, int seed, int factor) {
        return (Float.hashCode(value) + seed) * factor;
    }

    public static int mixHash(int value, int seed, int factor) {
        return (Integer.hashCode(value) + seed) * factor;
    }

    public static int mixHash(float value, int seed, int factor) {
        return (Float.hashCode(value) + seed) * factor;
    }

    // Seed first: (seed, factor, field).

    public static int hashLong(int seed, int factor, long value) {
        // Long.hashCode folds the high half onto the low, (int) (value ^ (value >>> 32)), so 1L <<
        // 32 hashes to 1.
        return (Long.hashCode(value) + seed) * factor;
    }

    public static int combineLong(int seed, int factor, long value) {
        return (Long.hashCode(value) + seed) * factor;
    }

    public static int mixLong(int seed, int factor, long value) {
        return (Long.hashCode(value) + seed) * factor;
    }

    public static int mixLongHash(int seed, int factor, long value) {
        return (Long.hashCode(value) + seed) * factor;
    }

    public static int mixBoolean(int seed, int factor, boolean value) {
        // Boolean.hashCode is 1231 for true and 1237 for false, so mixBoolean(0, 31, true) is
        // 38161.
        return (Boolean.hashCode(value) + seed) * factor;
    }

    // Strings: a value between a prefix and a suffix.

    public static String concat(Object value, String prefix, String suffix) {
        // A null value or prefix appears as the text null; concatenation does not throw on null
        // here.
        return prefix + value + suffix;
    }

    public static String format(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(Object value, String prefix) {
        // There is no suffix: format(3, "x=") gives "x=3".
        return prefix + value;
    }

    public static String wrap(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(String prefix, String suffix, boolean value) {
        // The value comes last here, unlike wrap(Object, ...), but it is still printed between
        // prefix and suffix, as true or false.
        return prefix + value + suffix;
    }

    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrapBoolean(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }

    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatInt(int value, String prefix) {
        // The arguments take the value first, but the text puts the prefix first: concatInt(2,
        // "n=") gives "n=2".
        return prefix + value;
    }

    // Strings: five parts in order.

    public static String concat(String first, Object second, String third, Object fourth, String fifth) {
        // The parts join in argument order with nothing added between them.
        return first + second + third + fourth + fifth;
    }

    public static String format(String first, Object second, String third, Object fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String join(String first, Object second, String third, Object fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String buildString(String first, Object second, String third, Object fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    // Builders, for callers that append more.

    public static StringBuilder startBuilder(String first, String second) {
        // new StringBuilder(first) throws NullPointerException when first is null, unlike the
        // plain concatenation steps.
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }

    public static StringBuilder startBuilder(String first, Object second, String third, Object fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second).append(third).append(fourth).append(fifth);
        return builder;
    }

    /**
     * This builds the same text as the five-part startBuilder.
     */
    public static StringBuilder builder(String first, Object second, String third, Object fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second).append(third).append(fourth).append(fifth);
        return builder;
    }

    public static StringBuilder buildWithInt(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value).append(suffix);
        return builder;
    }

    public static void appendBooleans(StringBuilder builder, boolean first, String separator, boolean second, String next) {
        // This appends in place, and the caller keeps using its own builder.
        builder.append(first).append(separator).append(second).append(next);
    }

    // Seed first, for the entities' hashCode and toString.

    public static int combineString(int seed, int factor, String value) {
        // A null value throws NullPointerException. combineString(0, 31, "ab") is (3105 + 0) * 31
        // = 96255, where 3105 is "ab".hashCode().
        return (value.hashCode() + seed) * factor;
    }

    public static int combineBoolean(int seed, int factor, boolean value) {
        return (Boolean.hashCode(value) + seed) * factor;
    }

    public static void appendFields(StringBuilder builder, String firstLabel, Object firstValue, String secondLabel, Object secondValue) {
        // Nothing is inserted between a label and its value.
        builder.append(firstLabel).append(firstValue).append(secondLabel).append(secondValue);
    }

    /** Name of a renderer state for the log, as the player names its states; other codes give "null". */
    public static String stateName(int state) {
        // Codes outside 1 to 4, 0 included, give the four-letter string null, not a null
        // reference.
        return state == 1 ? "BUFFERING" : state == 2 ? "PLAYING" : state == 3 ? "UPDATING_VIDEO" : state == 4 ? "FAILED" : "null";
    }

    /** Compose's stringResource read inside a replace group with the given key. */
    public static String getStringInGroup(androidx.compose.runtime.Composer composer, int groupKey, int resId,
            androidx.compose.runtime.Composer readComposer, boolean unused) {
        composer.startReplaceGroup(groupKey);
        // Only the resource read sits between the start and end of the group keyed by groupKey.
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(resId, readComposer, 0);
        composer.endReplaceGroup();
        return text;
    }

    /** The same stringResource read inside a replace group, under the name ComposableLambdaHolder calls it. */
    public static String groupedString(androidx.compose.runtime.Composer composer, int groupKey, int resId,
            androidx.compose.runtime.Composer readComposer, boolean unused) {
        // Every argument is handed on unchanged, so both names return the same string.
        return getStringInGroup(composer, groupKey, resId, readComposer, unused);
    }
}
