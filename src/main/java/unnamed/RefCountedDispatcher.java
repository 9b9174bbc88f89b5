/*
 * Abstract dispatcher base that counts holders in one long and keeps a FIFO of tasks, created on
 * the first enqueue. It calls the subclass's shutdown when a release brings the count to zero or
 * below while closing is set.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

public abstract class RefCountedDispatcher extends DispatcherBase {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Child holds count in the low bits and parent holds in steps of 1L << 32; for example, one
     * parent and two child holds give (1L << 32) + 2.
     */
    public long refCount;
    public boolean closing;
    public ArrayDeque taskQueue;

    /**
     * Runs at most one queued task on the caller's thread and reports whether it did; a queue that
     * was never created, or is empty, returns false.
     */
    public final boolean runNextTask() {
        TaskItem item = null;
        if (taskQueue != null) {
            if (!taskQueue.isEmpty())
                item = (TaskItem) taskQueue.removeFirst();
            else item = null;
            if (item != null) {
                item.run();
                return true;
            }
        }
        return false;
    }

    public abstract void shutdown();
    public abstract long getDeadline();

    // Parent holds are counted in the upper 32 bits.
    public final void release(boolean isParent) {
        refCount -= (isParent ? (1L << 32) : 1L);
        if (refCount <= 0L && closing) {
            shutdown();
        }
    }

    public final void enqueue(TaskItem task) {
        ArrayDeque queue = taskQueue;
        if (queue == null) {
            queue = new ArrayDeque();
            taskQueue = queue;
        }
        queue.addLast(task);
    }

    /**
     * Only a child acquire sets closing, so shutdown can follow only after at least one child hold
     * has been taken.
     */
    public final void acquire(boolean isParent) {
        refCount += (isParent ? (1L << 32) : 1L);
        if (!isParent) {
            closing = true;
        }
    }

}
