// The recorder settings screen's actions on its page flag, picked by kind. Kind 1 opens the custom recorder page (the
// flag the screen's back action clears). Inferred from its caller, the "custom recorder" row of the screen.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ShowSettingsLambda implements Action {
    public final MutableState page;
    public final byte kind;

    public ShowSettingsLambda(MutableState page, byte kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 1) {
            throw new IllegalStateException("ShowSettingsLambda kind " + kind);
        }
        page.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
