/*
 * Coroutine dispatcher that collects runnables in a lock-guarded queue and hands them to
 * handlerCallback, which is posted to the handler and also registered as a Choreographer frame
 * callback. dispatch enqueues a task and posts only when no batch is scheduled. drainQueue runs
 * tasks one at a time and clears scheduled only after it finds the queue empty under the lock. As
 * a result, at most one handler post is pending per batch.
 */
package unnamed;

import android.os.Handler;
import kotlin.coroutines.CoroutineContext;
import android.view.Choreographer;

import java.util.ArrayList;
import kotlin.collections.ArrayDeque;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class FrameExecutor extends TaskDispatcher {
    public final Choreographer choreographer;
    public final Handler handler;
    public final FrameAwaiterElement frameCallback;
    public final DispatchCallback handlerCallback;
    public boolean scheduled;
    public boolean frameScheduled;
    public final Object lock;
    public final ArrayDeque queue;
    public ArrayList pendingTasks;
    public ArrayList pendingTasksSwap;
    public static final Lazy mainDispatcher = LazyKt.lazy(new CaseSupplier((byte) 11));
    public static final ThreadLocalSource defaultKey = new ThreadLocalSource((byte) 0);

    public FrameExecutor(Choreographer choreographer, Handler handler) {
        super();
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.queue = new ArrayDeque();
        this.pendingTasks = new ArrayList();
        this.pendingTasksSwap = new ArrayList();
        this.handlerCallback = new DispatchCallback(this);
        this.frameCallback = new FrameAwaiterElement(this.choreographer, this);
    }

    @Override
    public final void dispatch(CoroutineContext exceptionHandler, Runnable runnable) {
        synchronized (this.lock) {
            this.queue.addLast(runnable);
            // A dispatch made while scheduled is true only enqueues; its task waits for the batch
            // that is already posted.
            if (!this.scheduled) {
                this.scheduled = true;
                this.handler.post(this.handlerCallback);
                if (!this.frameScheduled) {
                    this.frameScheduled = true;
                    this.choreographer.postFrameCallback(this.handlerCallback);
                }
            }
        }
    }

    public final void drainQueue() {
        Runnable task;
        boolean empty;
        do {
            while (true) {
                synchronized (this.lock) {
                    // Each task is taken under the lock but run outside it. Other threads can
                    // therefore enqueue while a task runs, and a task may dispatch further tasks.
                    task = this.queue.isEmpty() ? null : (Runnable) this.queue.removeFirst();
                }
                if (task != null) {
                    task.run();
                } else {
                    break;
                }
            }
            // Tasks may have been queued meanwhile; only stop once the queue stays empty
            synchronized (this.lock) {
                empty = this.queue.isEmpty();
                if (empty) {
                    this.scheduled = false;
                }
            }
        } while (!empty);
    }
}
