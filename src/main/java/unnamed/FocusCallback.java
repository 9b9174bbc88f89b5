// Keeps a boolean state in step with the focus of a box (VideoSettingsContent kind 2's onFocusChanged): the state
// holds whether the box has the focus. Inferred from its one caller.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusCallback implements Function1<Object, Object> {
    public final MutableState focused;
    public final byte kind;

    public FocusCallback(MutableState focused, byte kind) {
        this.focused = focused;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        focused.setValue(((FocusState) state).isFocused());
        return Unit.INSTANCE;
    }
}
