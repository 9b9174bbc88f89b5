// An action waiting to run once (TaskRunnable kind 9 runs it and then clears it); null when none waits.
package unnamed;

public final class DeferredRunner {
    public Runnable pending;

    public DeferredRunner(Runnable pending) {
        this.pending = pending;
    }
}
