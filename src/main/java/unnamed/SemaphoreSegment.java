/*
 * Segment of kotlinx.coroutines' linked segment list that holds SLOTS_PER_SEGMENT atomic slots for
 * semaphore waiters. When a waiter is cancelled, its slot is overwritten with CLEARED_SLOT and
 * onSlotCleaned is called. The base Segment can then drop this segment once all its slots are
 * cleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.slots = new AtomicReferenceArray(SemaphoreConstants.SLOTS_PER_SEGMENT);
    }

    @Override
    public final int getNumberOfSlots() {
        return SemaphoreConstants.SLOTS_PER_SEGMENT;
    }

    @Override
    public final void onCancellation(int index, Throwable cause, CoroutineContext context) {
        Symbol cleared = SemaphoreConstants.CLEARED_SLOT;
        // The slot is marked cleared before onSlotCleaned, so that the count in the base Segment
        // matches what the slots already show.
        this.slots.set(index, cleared);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + ']';
    }
}
