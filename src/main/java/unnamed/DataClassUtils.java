package unnamed;

/** Steps of generated hashCode methods: (hash(field) + seed) * factor. */
public final class DataClassUtils {
    private DataClassUtils() {
    }

    /** A field that is never null; a boxed primitive hashes as the primitive does. */
    public static int combineHash(int seed, int factor, Object value) {
        return (value.hashCode() + seed) * factor;
    }

    public static int combineBooleanHash(int seed, int factor, boolean value) {
        return (Boolean.hashCode(value) + seed) * factor;
    }
}
