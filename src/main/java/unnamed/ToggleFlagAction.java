/*
 * Action that reports a toggle to a view model and mirrors it in a MutableState. Opcode 0
 * dispatches ToggleOnEvent and sets the flag true; any other opcode dispatches ToggleOffEvent and
 * sets it false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ToggleFlagAction implements Action {
    public final byte opcode;
    public final StreamerControlViewModel dispatcher;
    public final MutableState flag;

    public ToggleFlagAction(byte type, StreamerControlViewModel uiDispatcher, MutableState targetFlag) {
        this.opcode = type;
        this.dispatcher = uiDispatcher;
        this.flag = targetFlag;
    }

    @Override
    public final Object invoke() {
        byte type = opcode;
        Unit response = Unit.INSTANCE;
        MutableState flag = this.flag;
        BaseViewModel dispatcher = this.dispatcher;

        // In both cases the event is dispatched before the state is written, and the result is
        // always Unit.
        switch (type) {
            case 0:
                dispatcher.dispatch(ToggleOnEvent.INSTANCE);
                flag.setValue(Boolean.TRUE);
                break;
            default:
                dispatcher.dispatch(ToggleOffEvent.INSTANCE);
                flag.setValue(Boolean.FALSE);
                break;
        }
        return response;
    }
}
