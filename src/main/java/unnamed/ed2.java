package unnamed;

import java.util.NoSuchElementException;

/**
 * Static helpers that the shrunk build merged into one holder.
 */
public final class ed2 {
    private ed2() {
    }

    /** An iterator's next() past its end. */
    public static void i() {
        throw new NoSuchElementException();
    }

    /** A value that must not be null was null. */
    public static void r() {
        throw new NullPointerException();
    }

    /** require(...) failed: an illegal argument, with the message. */
    public static void l(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }
}
