// A list of items and the state already applied from it (DeferredAction kind 1 runs its action once per item not yet
// applied). Inferred from that one caller: the fields it reads, typed as it uses them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChildListState {
    public final List items = new ArrayList();
    /** The items applied so far, kept as a list state of their own. */
    public ChildListState applied;
}
