package unnamed;

import kotlin.coroutines.Continuation;

/** Coroutine body of a queued app task (kind 0): runs the task's suspend block to its end, as Wrapper does. */
public final class TaskBlock extends Wrapper {
    public TaskBlock(ValueCallback task, Continuation continuation, byte kind) {
        super(task, continuation, kind);
    }
}
