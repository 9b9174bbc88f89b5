package unnamed;

/**
 * A logger, as LogSink.getLogger hands it out.
 */
public interface Logger {

    /** Logs an error message. */
    static void error(String message) {
        android.util.Log.e("Logger", message);
    }

    /** Fails a check: throws an IllegalStateException with message. */
    static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Logs a debug message. */
    static void d(String message) {
        android.util.Log.d("Logger", message);
    }
}
