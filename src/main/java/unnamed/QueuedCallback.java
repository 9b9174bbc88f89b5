// Inferred: callbacks queued to run together on one thread; dispatch (TaskRunnable kind 16) runs the ones queued
// so far, in order.
package unnamed;

import java.util.ArrayDeque;

public final class QueuedCallback {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public void add(Runnable callback) {
        synchronized (queue) {
            queue.add(callback);
        }
    }

    public static void dispatch(QueuedCallback callbacks) {
        while (true) {
            Runnable next;
            synchronized (callbacks.queue) {
                next = callbacks.queue.poll();
            }
            if (next == null) {
                return;
            }
            next.run();
        }
    }
}
