// Failures of the static tables' builders: a repeated key.
package unnamed;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** Throws IllegalArgumentException with message + value (e.g. "duplicate key: 3"). */
    public static void failWithValue(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
