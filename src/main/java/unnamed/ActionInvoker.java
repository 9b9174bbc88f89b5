/*
 * Closes a pending edit and passes its text to a state holder. Invoking it clears the flag state,
 * then writes the value state's current text into the handler state. Kind 0 stores the text after
 * passing it through IntParser.parseOrDefault with 0 as the first argument. Any other kind stores
 * the text unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;

public final class ActionInvoker implements Action {
    public final byte kind;
    public final MutableState handler;
    public final WritableState flag;
    public final WritableState value;

    public ActionInvoker(MutableState valueSetter, WritableState writableState, WritableState writableState2, byte b) {
        this.kind = b;
        this.handler = valueSetter;
        this.flag = writableState;
        this.value = writableState2;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        State valueState = this.value;
        WritableState flagState = this.flag;
        MutableState valueSetter = this.handler;
        // In both branches the flag is cleared before the handler is written, so any reader of the
        // handler sees the flag already false.
        switch (b) {
            case 0:
                flagState.setValue(Boolean.FALSE);
                valueSetter.setValue(IntParser.parseOrDefault(0, (String) valueState.getValue()));
                break;
            default:
                flagState.setValue(Boolean.FALSE);
                valueSetter.setValue((String) valueState.getValue());
                break;
        }
        return unit;
    }
}
