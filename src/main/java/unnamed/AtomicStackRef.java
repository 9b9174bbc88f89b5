/*
 * Queue built from a chain of LockFreeTaskQueueCore segments. curRef points at the current
 * segment. offer, take and discard each work on that segment and retry. When the segment reports
 * it is frozen, they first move curRef to the segment's next(). The move is one compare-and-swap
 * step through Unsafe at curRefOffset, and all three methods use it.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

/**
 * Lock-free holder of the current LockFreeTaskQueueCore. When a node reports frozen or closed, curRef is
 * advanced to its successor and the operation retries.
 */
public final class AtomicStackRef {
    // inferred: not single-consumer (the copy's constructor takes only the capacity)
    private volatile Object curRef = new LockFreeTaskQueueCore(8, false);
    /**
     * Memory offset of the curRef field, which compareAndSwapObject and getObjectVolatile address.
     */
    public static final long curRefOffset;

    static {
        try {
            // A failure to find the field is rethrown unchanged through rethrow$, so the static
            // block needs no checked-exception declaration.
            curRefOffset = UnsafeHolder.unsafe.objectFieldOffset(AtomicStackRef.class.getDeclaredField("curRef"));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    public final boolean offer(Object element) {
        while (true) {
            Object obj = this.curRef;
            LockFreeTaskQueueCore stackNode = (LockFreeTaskQueueCore) obj;

            // Code 0 returns true and code 2 returns false. Code 1 moves curRef to next() and
            // retries; any other code just retries.
            int result = stackNode.addLast(element);
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result == 2) {
                    return false;
                }
            } else {
                // The current node is frozen: move on to its successor
                Object next = stackNode.next();

                do {
                    // The swap fails when another thread has already advanced curRef. The loop
                    // then stops, because it repeats only while curRef still holds the old
                    // segment.
                    if (UnsafeHolder.unsafe.compareAndSwapObject(this, curRefOffset, obj, next)) {
                        break;
                    }
                } while (UnsafeHolder.unsafe.getObjectVolatile(this, curRefOffset) == obj);
            }
        }
    }

    public final void discard() {
        while (true) {
            Object obj = this.curRef;
            LockFreeTaskQueueCore stackNode = (LockFreeTaskQueueCore) obj;
            // A true result from close() ends discard. False means the segment is frozen, so
            // discard moves curRef to next() and tries again on the successor.
            if (stackNode.close()) {
                return;
            }
            Object next = stackNode.next();

            do {
                if (UnsafeHolder.unsafe.compareAndSwapObject(this, curRefOffset, obj, next)) {
                    break;
                }
            } while (UnsafeHolder.unsafe.getObjectVolatile(this, curRefOffset) == obj);
        }
    }

    public final boolean isEmpty() {
        // Looks only at the current segment, not at any successor.
        return ((LockFreeTaskQueueCore) this.curRef).isEmpty();
    }

    public final Object take() {
        while (true) {
            Object obj = this.curRef;
            LockFreeTaskQueueCore stackNode = (LockFreeTaskQueueCore) obj;
            // removeFirstOrNull gives null on an empty segment, and take returns that as is. Only
            // the REMOVE_FROZEN marker makes take advance and retry.
            Object value = stackNode.removeFirstOrNull();
            if (value != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return value;
            }
            Object next = stackNode.next();


            do {
                if (UnsafeHolder.unsafe.compareAndSwapObject(this, curRefOffset, obj, next)) {
                    break;
                }
            } while (UnsafeHolder.unsafe.getObjectVolatile(this, curRefOffset) == obj);
        }
    }
    /**
     * Rethrows th unchanged while the compiler sees a RuntimeException return type, so callers can
     * write throw rethrow$(th) for any Throwable.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
