// Holder of the array helpers the encoder calls, handing on to java.util.Arrays.
package unnamed;

import java.util.Arrays;

public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static byte[] copyOf(byte[] array, int length) {
        return Arrays.copyOf(array, length);
    }
}
