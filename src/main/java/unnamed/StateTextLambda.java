// A value read from the recorder state as the text of a settings row; kind picks the value. Kind 28: the reserved
// space of the recording settings' slider (ComposableBlock2 kind 7), clamped as the slider shows it, in megabytes (the
// row's unit slot says "MB").
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class StateTextLambda extends GroupContent {
    public final State state;
    public final byte kind;

    public StateTextLambda(State state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        String text = String.valueOf(RecordPrefs.clampBitrate(((RecorderState) state.getValue()).reservedSpace));
        TextComposable.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}
