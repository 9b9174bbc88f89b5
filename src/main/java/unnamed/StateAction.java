// Merged no-argument actions that write a screen's MutableState, picked by kind. Only the kinds whose callers are settled are written; the tuner screen's kinds 9 to 11 (ComposableContent) are left to its owner.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateAction implements Action {
    public final MutableState state;
    public final byte kind;

    public StateAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 18:
                // Inferred: the camera settings screen's "Cameras" row. Its state is the screen's list-mode flag
                // (StreamSettingsContent's default variant shows the camera list while it is true), so a click
                // switches the screen to the list of cameras.
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StateAction kind " + kind);
        }
    }
}
