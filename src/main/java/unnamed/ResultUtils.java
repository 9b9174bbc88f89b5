// Holder of the state factory the animated values call, handing on to the served Compose mutableStateOf.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ResultUtils {
    private ResultUtils() {
    }

    /** mutableStateOf(value) with structural equality. */
    public static MutableState createState(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
