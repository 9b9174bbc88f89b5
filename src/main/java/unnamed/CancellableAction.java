/*
 * Zero-argument action that forwards to a CancellableTask, using a fixed opcode to choose between
 * running the task and cancelling it, and always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class CancellableAction
        implements Action {
    public final byte opcode;
    public final CancellableTask task;

    public CancellableAction(CancellableTask cancellabletask, byte opcode) {
        this.opcode = opcode;
        task = cancellabletask;
    }

    @Override
    public final Object invoke() {
        switch (opcode) {
            case 0: // '\0'
                task.execute();
                return Unit.INSTANCE;

            case 1: // '\001'
            // Every opcode other than 0 cancels, including values above 1.
            default:
                task.onCancel();
                return Unit.INSTANCE;
        }
    }
}
