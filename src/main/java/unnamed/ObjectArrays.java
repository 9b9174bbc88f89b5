package unnamed;

import androidx.collection.internal.ContainerHelpersKt;

// Holder of the shared empty object array, handing on to androidx.collection's.

public final class ObjectArrays {
    private ObjectArrays() {
    }

    public static final Object[] EMPTY = ContainerHelpersKt.EMPTY_OBJECTS;
}
