package unnamed;

import java.util.List;

public final class StateHolder3 {
    public ChangeListener callback;
    public final t73 defaultState = CoroutineUtils.stateOf(StateDefaults.INITIAL);
    public final t73 itemsState;
    public final t73 sortState;
    public final t73 filtersState;

    /**
     * Items, sort and filters each get their own state, so each can change without replacing the
     * others.
     */
    public StateHolder3(SortState sortState, List items, List filters) {
        itemsState = CoroutineUtils.stateOf(items);
        this.sortState = CoroutineUtils.stateOf(sortState);
        filtersState = CoroutineUtils.stateOf(filters);
    }
}
