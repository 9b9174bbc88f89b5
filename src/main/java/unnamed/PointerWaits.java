// Holder of Compose's pointer waits that the decompiled pointer-input lambdas call with their continuation: each hands on to the served function.
package unnamed;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;

public final class PointerWaits {
    private PointerWaits() {
    }

    /** awaitFirstDown at the Main pass; mask bit 1 keeps requireUnconsumed at its default (true), else it is false. */
    public static Object awaitDown(AwaitPointerEventScope scope, Continuation continuation, int mask) {
        return TapGestureDetectorKt.awaitFirstDown(scope, (mask & 1) != 0, PointerEventPass.Main, continuation);
    }

    /** waitForUpOrCancellation at the given pass: the change that lifted the last pointer, or null when cancelled. */
    public static Object awaitRelease(AwaitPointerEventScope scope, PointerEventPass pass, Continuation continuation) {
        return TapGestureDetectorKt.waitForUpOrCancellation(scope, pass, continuation);
    }

    /** awaitPointerEvent at the given pass. */
    public static Object awaitEvent(AwaitPointerEventScope scope, PointerEventPass pass, Continuation continuation) {
        return scope.awaitPointerEvent(pass, continuation);
    }
}
