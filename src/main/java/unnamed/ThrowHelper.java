// Holder of the throw calls the code makes under this name.
package unnamed;

import java.util.NoSuchElementException;

public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
