// The constants of kotlinx.coroutines' semaphore (private in the served SemaphoreKt, so given here with the same values)
// that the decompiled SemaphoreSegment reads.
package unnamed;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class SemaphoreConstants {
    private SemaphoreConstants() {
    }

    /** Slots in one segment: the system property kotlinx.coroutines.semaphore.segmentSize, 16 when unset. */
    public static final int SLOTS_PER_SEGMENT = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1,
            Integer.MAX_VALUE);

    /** The marker a cancelled waiter's slot holds (the served CANCELLED symbol). */
    public static final Symbol CLEARED_SLOT = new Symbol("CANCELLED");
}
