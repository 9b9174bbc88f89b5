package unnamed;

/** Steps of generated hashCode and toString methods: (hash(field) + seed) * factor, and a closing append. */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    public static int hashBoolean(int seed, int factor, boolean value) {
        return (Boolean.hashCode(value) + seed) * factor;
    }

    public static int hashString(int seed, int factor, String value) {
        return (value.hashCode() + seed) * factor;
    }

    public static String appendLast(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
