// Holder of the float comparison the Java code calls under this name (Kotlin's Float.compareTo, i.e. Float.compare).
package unnamed;

public final class FloatComparator {
    private FloatComparator() {
    }

    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }
}
