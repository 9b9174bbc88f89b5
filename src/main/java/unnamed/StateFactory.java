// Holder of mutableStateOf and rememberUpdatedState under the names FilterLambda (and, through ResultUtils, the
// animated values) call them, handing on to the served SnapshotStateKt.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public class StateFactory {
    StateFactory() {
    }

    /** mutableStateOf(value) with structural equality. */
    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static MutableState createState(Object value) {
        return mutableStateOf(value);
    }

    /** rememberUpdatedState(value): the remembered state behind it is a mutableStateOf, updated each pass. */
    public static MutableState rememberUpdatedState(Object value, Composer composer) {
        return (MutableState) SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
