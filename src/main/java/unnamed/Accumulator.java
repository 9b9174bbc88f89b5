// The state a coroutine context's thread-context elements are folded into (ResultReducer kind 11), in the shape of
// kotlinx.coroutines' ThreadState, which the served library keeps private: the value each element saved and the
// element itself, at the same index, size of them filled.
package unnamed;

import kotlinx.coroutines.ThreadContextElement;

public final class Accumulator {
    public final Object[] items;
    public final ThreadContextElement[] markers;
    public int size;

    public Accumulator(int capacity) {
        this.items = new Object[capacity];
        this.markers = new ThreadContextElement[capacity];
    }
}
