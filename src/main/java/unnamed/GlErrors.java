package unnamed;

/** Failures of the GL helpers: a shader that does not compile or link, or a GL error after a call. */
public final class GlErrors {
    private GlErrors() {
    }

    /** Always throws; the message names the GL step that failed. */
    public static void fail(String message) {
        throw new RuntimeException(message);
    }
}
