package unnamed;

import android.content.res.Configuration;

/**
 * Shared throw steps: each one throws with the message it is given (a value and a prefix make the
 * message prefix + value). A failed check throws IllegalStateException, a bad argument
 * IllegalArgumentException.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void warn(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateValue(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failure with its cause. */
    public static void h(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** A failed check (Kotlin's check()). */
    public static void f(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed requirement (Kotlin's require()). */
    public static void k(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Sets the configuration's colour mode (the field added in API 26). */
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    /** Logs a caught failure; the shrunk build dropped the call's message, so the log names the place it came from. */
    public static void e() {
        android.util.Log.e("ErrorReporter", "failure", new Throwable());
    }
}
