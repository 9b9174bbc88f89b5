// The shared flow state that its slots (PendingRange) read and update (the role of kotlinx.coroutines' SharedFlowImpl
// under the project name). Only what PendingRange uses is declared; the buffer itself is the implementation's.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SharedFlowState implements SlotOwner {
    /** The index a new collector starts from. */
    public long currentIndex;

    /** The smallest index any collector still has to read; entries from it onward are kept. */
    public long minCollectorIndex;

    /** A collector left its index: updates the buffer and returns the continuations to resume. */
    public abstract Continuation[] updateIndex(long oldIndex);
}
