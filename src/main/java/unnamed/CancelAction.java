// Remembered value actions of the tuner screen (ComposableContent) that read the screen state through a callback,
// picked by kind: 3 gives the checked state of the row shown without an active tuner (CompatUtils.drawContent).
package unnamed;

import androidx.compose.runtime.MutableState;

public final class CancelAction implements Action {
    public final MutableState state;
    public final CancelCallback callback;
    public final byte kind;

    public CancelAction(MutableState state, CancelCallback callback, byte kind) {
        this.state = state;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                // Inferred from what it captures: the callback's answer for the current screen state.
                return callback.invoke(state.getValue());
            default:
                throw new IllegalStateException("CancelAction kind " + kind);
        }
    }
}
