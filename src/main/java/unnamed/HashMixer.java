package unnamed;

// Holder of the data classes' hashCode steps, seed first: (hash(field) + seed) * factor.

public final class HashMixer {
    private HashMixer() {
    }

    public static int mixBoolean(int seed, int factor, boolean value) {
        return (Boolean.hashCode(value) + seed) * factor;
    }

    public static int mixString(int seed, int factor, String value) {
        return (value.hashCode() + seed) * factor;
    }
}
