// Merged no-argument actions that read or write a screen's MutableState, picked by kind. Only the kinds whose callers are settled are written; kinds 9 to 11 read the tuner screen's state (ComposableContent).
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
            case 9:
                // The active tuner's switch (CompatUtils.setupTunerHandlers): on while the tuner's licence is in force.
                return ((TunerUiState) state.getValue()).tunerEnabled;
            case 10:
                // The active tuner's expiry line (ComposeLambda kind 7 shows a Date): the stored tuner's licence
                // expiry date, null when there is none.
                return ((TunerUiState) state.getValue()).expireDate;
            case 11:
                // The row shown without an active tuner (CompatUtils.showErrorBanner): on while the tuner is enabled.
                return ((TunerUiState) state.getValue()).tunerEnabled;
            default:
                throw new IllegalStateException("StateAction kind " + kind);
        }
    }
}
