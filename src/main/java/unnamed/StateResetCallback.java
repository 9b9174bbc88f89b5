// The layer list's back press while its flag is set (kind 15; ResetFlagLambda's kind 25 too): clears the flag (the list composes the back handler
// only while the flag is true).
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public class StateResetCallback implements Action {
    public final MutableState flag;
    public final byte kind;

    public StateResetCallback(MutableState flag, byte kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
