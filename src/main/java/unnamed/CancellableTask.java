// A task that can be run, or told that it was cancelled.
package unnamed;

public interface CancellableTask {
    void execute();

    void onCancel();

    /** Cancels the task (TaggedCallback tag 2 on completion): onCancel, as CancellableAction's cancel opcode does. */
    default void cancel() {
        onCancel();
    }
}
