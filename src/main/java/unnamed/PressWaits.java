// Holder of Compose's wait for a press that the decompiled pointer-input lambdas call with their continuation: awaitFirstDown with its defaults.
package unnamed;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;

public final class PressWaits {
    private PressWaits() {
    }

    /** The first pointer that goes down unconsumed, at the Main pass. */
    public static Object awaitPress(AwaitPointerEventScope scope, Continuation continuation) {
        return TapGestureDetectorKt.awaitFirstDown(scope, true, PointerEventPass.Main, continuation);
    }
}
