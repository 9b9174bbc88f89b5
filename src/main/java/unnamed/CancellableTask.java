// A task that can be run, or told that it was cancelled.
package unnamed;

public interface CancellableTask {
    void execute();

    void onCancel();
}
