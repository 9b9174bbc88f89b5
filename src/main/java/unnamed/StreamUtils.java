package unnamed;

/** Helpers the stream screens call under this name. */
public abstract class StreamUtils {

    /** the smaller of two sizes in pixels */
    public static int minOf(int a, int b) {
        return Math.min(a, b);
    }
}
