// Equality of values packed into one long (Compose colors, sizes, offsets): equal when the bits are equal.
package unnamed;

public final class PackedLongs {
    private PackedLongs() {
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
