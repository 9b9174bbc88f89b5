/*
 * Runs a FrameExecutor's queued work either on a Choreographer frame or as a handler fallback.
 * doFrame cancels the handler copy, drains the queue, then swaps the pending and spare lists under
 * the lock, so callbacks run outside it while new tasks collect in the other list.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackRunner implements Choreographer.FrameCallback, Runnable {
	public final FrameExecutor scheduler;

	public FrameCallbackRunner(FrameExecutor scheduler) {
		this.scheduler = scheduler;
	}

	@Override
	public void doFrame(long frameTimeNanos) {
		FrameExecutor fx = scheduler;
		fx.handler.removeCallbacks(this);
		fx.drainQueue();

		ArrayList<Choreographer.FrameCallback> tasks;
		synchronized (fx.lock) {
			if (!fx.frameScheduled) {
				return;
			}
			fx.frameScheduled = false;
			tasks = fx.pendingTasks;
			fx.pendingTasks = fx.pendingTasksSwap;
			fx.pendingTasksSwap = tasks;
		}

		int count = tasks.size();
		for (int i = 0; i < count; ++i) {
			tasks.get(i).doFrame(frameTimeNanos);
		}
		// Emptied here so this list is ready to be reused as the spare.
		tasks.clear();
	}

	@Override
	public void run() {
		FrameExecutor fx = scheduler;
		fx.drainQueue();
		synchronized (fx.lock) {
			if (fx.pendingTasks.isEmpty()) {
				fx.choreographer.removeFrameCallback(this);
				fx.frameScheduled = false;
			}
		}
	}
}
