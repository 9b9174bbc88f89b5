package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.ResultKt;

/** Library steps that the code calls under this shrunk name: Result.throwOnFailure (G) and Compose's mutableStateOf (B). */
public final class m53 {
    private m53() {
    }

    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static MutableState B(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
