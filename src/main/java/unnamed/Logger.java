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

    /** A verbose trace point: logs the method that reached it. */
    static void verbose() {
        trace();
    }

    /** The same verbose trace point. */
    static void logVerbose() {
        trace();
    }

    /** Logs the method that called verbose or logVerbose. */
    private static void trace() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String caller = stack.length > 2 ? stack[2].getClassName() + "." + stack[2].getMethodName() : "?";
        android.util.Log.v("Logger", caller);
    }
}
