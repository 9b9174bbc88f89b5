// Executor that runs its tasks one at a time, in order, on another executor: each task is wrapped so that its
// end (release, from DispatchRunnable2 kind 1) starts the next one.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TaskGuard implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public TaskGuard(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (tasks) {
            tasks.add(new DispatchRunnable2(this, command, (byte) 1));
            if (active == null) {
                release();
            }
        }
    }

    /** The running task ended: the next queued one, if any, is started. */
    public void release() {
        synchronized (tasks) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
