package unnamed;

import androidx.collection.internal.ContainerHelpersKt;

// Holder of the shared empty int array, handing on to androidx.collection's.

public final class IntArrays {
    private IntArrays() {
    }

    public static final int[] EMPTY = ContainerHelpersKt.EMPTY_INTS;
}
