// The frame executor's one callback (Compose's AndroidUiDispatcher dispatchCallback): runs queued tasks from a Handler post or a Choreographer frame, and on a frame also the frame callbacks waiting for it.
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class DispatchCallback implements Choreographer.FrameCallback, Runnable {
    public final FrameExecutor executor;

    public DispatchCallback(FrameExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        FrameExecutor e = executor;
        e.handler.removeCallbacks(this);
        e.drainQueue();
        ArrayList callbacks;
        synchronized (e.lock) {
            // The waiting callbacks are swapped out under the lock, so callbacks added while they run wait for
            // the next frame.
            callbacks = e.pendingTasks;
            e.pendingTasks = e.pendingTasksSwap;
            e.pendingTasksSwap = callbacks;
            e.frameScheduled = false;
        }
        for (int i = 0; i < callbacks.size(); i++) {
            ((Choreographer.FrameCallback) callbacks.get(i)).doFrame(frameTimeNanos);
        }
        callbacks.clear();
    }

    @Override
    public void run() {
        FrameExecutor e = executor;
        e.drainQueue();
        synchronized (e.lock) {
            // No frame callback waits, so the frame posted with this batch is not needed.
            if (e.pendingTasks.isEmpty()) {
                e.choreographer.removeFrameCallback(this);
                e.frameScheduled = false;
            }
        }
    }
}
