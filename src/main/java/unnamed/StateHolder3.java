/*
 * Groups four Compose MutableState values made through CoroutineUtils.stateOf. One is a default
 * state starting at StateDefaults.INITIAL; the items, sort and filters states are seeded from the
 * constructor. callback starts null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

public final class StateHolder3 {
    public ChangeListener callback;
    public final MutableState defaultState = CoroutineUtils.stateOf(StateDefaults.INITIAL);
    public final MutableState itemsState;
    public final MutableState sortState;
    public final MutableState filtersState;

    public StateHolder3(SortState sortState, List items, List filters) {
        itemsState = CoroutineUtils.stateOf(items);
        this.sortState = CoroutineUtils.stateOf(sortState);
        filtersState = CoroutineUtils.stateOf(filters);
    }
}
