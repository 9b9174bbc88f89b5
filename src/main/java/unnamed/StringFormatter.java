package unnamed;

/**
 * Steps of generated hashCode and toString methods. A hash step is (hash(field) + seed) * factor;
 * a string step joins its parts in the order of the text.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    // Field first: (field, seed, factor).

    public static int hashInt(int value, int seed, int factor) {
        return (Integer.hashCode(value) + seed) * factor;
    }

    public static int hashWithInt(int value, int seed, int factor) {
        return (Integer.hashCode(value) + seed) * factor;
    }

    public static int hashFloat(float value, int seed, int factor) {
        return (Float.hashCode(value) + seed) * factor;
    }

    public static int hashWithFloat(float value, int seed, int factor) {
        return (Float.hashCode(value) + seed) * factor;
    }

    // Seed first: (seed, factor, field).

    public static int hashLong(int seed, int factor, long value) {
        return (Long.hashCode(value) + seed) * factor;
    }

    public static int d(int seed, int factor, long value) {
        return (Long.hashCode(value) + seed) * factor;
    }

    // Strings.

    public static String format(String first, Object second, String third, Object fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static void appendBooleanPair(StringBuilder builder, boolean first, String separator, boolean second, String next) {
        builder.append(first).append(separator).append(second).append(next);
    }

    /** VideoRenderer's name for HashUtils.stateName: a renderer state for the log. */
    public static String renderStateName(int state) {
        return HashUtils.stateName(state);
    }
    /**
     * A string resource read inside its own replaceable group (the inlined stringResource of a label lambda):
     * the group opens under key on composer, the string is read through composer2 (the same composer), and the
     * group closes again.
     */
    public static String i(androidx.compose.runtime.Composer composer, int key, int id, androidx.compose.runtime.Composer composer2, boolean unused) {
        composer.startReplaceGroup(key);
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer2, 0);
        composer.endReplaceGroup();
        return text;
    }
}
