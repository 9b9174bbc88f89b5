// A collector's slot in a shared flow (the role of kotlinx.coroutines' AbstractSharedFlowSlot under the project name):
// allocate takes it for a new collector of the owner, free gives it back and returns the continuations to resume.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class FlowSlot {
    public abstract boolean allocate(SlotOwner slotOwner);

    public abstract Continuation[] free(SlotOwner slotOwner);
}
