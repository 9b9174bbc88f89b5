// Holder of the app log's error call under the name StatusUpdateContinuation uses: hands on to ByteTagged.error.
package unnamed;

public final class ErrorLog {
    private ErrorLog() {
    }

    /** An error line to every log sink of the app. */
    public static void error(Object... args) {
        ByteTagged.error(args);
    }
}
