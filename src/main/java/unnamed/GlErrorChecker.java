// Holder of the GL error check that VideoStreamBase calls, handing on to GlUtil.checkError.
package unnamed;

public final class GlErrorChecker {
    private GlErrorChecker() {
    }

    /** Logs and reports a pending glGetError after op. */
    public static void check(String op) {
        GlUtil.checkError(op);
    }
}
