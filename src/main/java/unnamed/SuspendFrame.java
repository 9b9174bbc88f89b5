// Base of decompiled suspend-function frames (the same role as ContinuationBase): runs on Kotlin's coroutine machinery.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendFrame extends ContinuationBase {
    public SuspendFrame(Continuation completion) {
        super(completion);
    }
}
