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
    /** Whether trace messages are logged; the static helpers log every level. */
    default boolean isTraceEnabled() {
        return true;
    }

    /** Whether debug messages are logged. */
    default boolean isDebugEnabled() {
        return true;
    }

    /** Whether info messages are logged. */
    default boolean isInfoEnabled() {
        return true;
    }

    /** Whether warnings are logged. */
    default boolean isWarnEnabled() {
        return true;
    }

    /** Whether errors are logged. */
    default boolean isErrorEnabled() {
        return true;
    }

    /** Logs a trace message. */
    default void trace(String message) {
        android.util.Log.v("Logger", message);
    }

    /** Logs an info message with its throwable. */
    default void info(String message, Throwable throwable) {
        android.util.Log.i("Logger", message, throwable);
    }

    /** Logs a warning. */
    default void warn(String message) {
        android.util.Log.w("Logger", message);
    }

    /** Logs a warning with its throwable. */
    default void warn(String message, Throwable throwable) {
        android.util.Log.w("Logger", message, throwable);
    }

    /** An info trace point: logs the method that reached it with the values it names. */
    static void logInfo(Object... values) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String caller = stack.length > 1 ? stack[1].getClassName() + "." + stack[1].getMethodName() : "?";
        android.util.Log.i("Logger", values.length == 0 ? caller : caller + " " + java.util.Arrays.toString(values));
    }
    /** A debug trace point (the licence parser's): logs the method that reached it with the values it names. */
    static void debug(Object... values) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String caller = stack.length > 1 ? stack[1].getClassName() + "." + stack[1].getMethodName() : "?";
        android.util.Log.d("Logger", values.length == 0 ? caller : caller + " " + java.util.Arrays.toString(values));
    }
}
