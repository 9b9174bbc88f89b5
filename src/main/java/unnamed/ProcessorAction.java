/*
 * Bundles several small callbacks, chosen by a kind byte. Built with a ConnectionsStore, it acts
 * as a FlowCollector whose emit turns each collected value into a new ConnectionsState. Built with
 * a processor, a callback and a menu state, it acts as an Action through invoke. Every state
 * update is a compare-and-set loop that rereads the current value and retries until no concurrent
 * writer has replaced it in between.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProcessorAction implements FlowCollector, Action {
    public final byte kind;
    public final ConnectionsStore flow;

    public ProcessorAction(ConnectionsStore store, byte kind) {
        this.kind = kind;
        this.flow = store;
    }

    // Kind 18, the main menu's first row (ScreenContent): opens the menu's messages.
    public ActionProcessor processor;
    public ValueCallback openItems;
    public androidx.compose.runtime.State menuState;

    /**
     * This constructor leaves flow null, so emit must only be used on instances built with the
     * store constructor.
     */
    public ProcessorAction(ActionProcessor processor, ValueCallback openItems, androidx.compose.runtime.State menuState, byte kind) {
        this.kind = kind;
        this.flow = null;
        this.processor = processor;
        this.openItems = openItems;
        this.menuState = menuState;
    }

    /**
     * Kind 18: hands the listed messages (FlagState.items) to the menu's callback and marks them read. Inferred from
     * the row's mail icon and FlagState's fields.
     */
    @Override
    public final Object invoke() {
        FlagState current = (FlagState) menuState.getValue();
        openItems.invoke(current.items);
        MutableStateFlow stateFlow = processor.state;
        while (true) {
            Object value = stateFlow.getValue();
            FlagState state = (FlagState) value;
            // The replacement is built from the latest processor state, keeping its enabled flag
            // and items and setting the third field to false.
            if (stateFlow.compareAndSet(value, new FlagState(state.enabled, state.items, false))) {
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        // Kind 0 expects a List, kind 1 a Number read as an int, and any other kind a Boolean. A
        // value of the wrong type throws ClassCastException.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BaseViewModel baseViewModel = this.flow;
        // Each case retries until its state update wins the compare-and-set
        switch (kind) {
            case 0 -> {
                MutableStateFlow stateFlow = baseViewModel.state;
                while (true) {
                    Object value = stateFlow.getValue();
                    ConnectionsState buttonConnection = (ConnectionsState) value;
                    ((List) object).getClass();
                    int i = 0;
                    boolean z = false;
                    if (stateFlow.compareAndSet(value, ConnectionsState.copy(buttonConnection, z, (List) object, i, z, z, null, z, z, null, z, null, 2045))) {
                        return unit;
                    }
                }
            }
            case 1 -> {
                int intValue = ((Number) object).intValue();
                MutableStateFlow stateFlow2 = baseViewModel.state;
                while (true) {
                    Object value2 = stateFlow2.getValue();
                    boolean z2 = false;
                    ConnectionsState restartKey = (ConnectionsState) value2;
                    if (stateFlow2.compareAndSet(value2, ConnectionsState.copy(restartKey, z2, null, intValue, z2, z2, null, z2, z2, null, z2, null, 2043))) {
                        return unit;
                    }
                }
            }
            default -> {
                boolean booleanValue = ((Boolean) object).booleanValue();
                MutableStateFlow stateFlow3 = baseViewModel.state;
                while (true) {
                    Object value3 = stateFlow3.getValue();
                    boolean z3 = false;
                    ConnectionsState nextNode = (ConnectionsState) value3;
                    int i2 = 0;
                    if (stateFlow3.compareAndSet(value3, ConnectionsState.copy(nextNode, z3, null, i2, z3, booleanValue, null, z3, z3, null, z3, null, 2031))) {
                        return unit;
                    }
                }
            }
        }
    }
}
