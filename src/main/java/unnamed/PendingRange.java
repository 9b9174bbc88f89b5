/*
 * Collector slot for a shared flow: index holds the position in the flow that this collector has
 * reached, and a negative index means the slot is free.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PendingRange extends FlowSlot {

    public long index;

    public Presenter waiter;

    @Override // unnamed.FlowSlot
    public final Continuation[] free(SlotOwner slotOwner) {
        long index = this.index;
        this.index = -1L;
        this.waiter = null;
        // The old index is read before the reset and passed to updateIndex; the continuations it
        // returns are handed to the caller to resume.
        return ((SharedFlowState) slotOwner).updateIndex(index);
    }

    @Override // unnamed.FlowSlot
    public final boolean allocate(SlotOwner slotOwner) {
        SharedFlowState state = (SharedFlowState) slotOwner;
        long j = this.index;
        // A slot with a non-negative index is taken, so allocation fails.
        if (j >= 0) {
            return false;
        }
        long j2 = state.currentIndex;
        // Lowers the state's minimum collector index when the new slot starts below it.
        if (j2 < state.minCollectorIndex) {
            state.minCollectorIndex = j2;
        }
        this.index = j2;
        return true;
    }
}
