// The current value line of a stream-settings row (SettingsRenderer): reads the StreamSettings state and shows one
// value as text; kind picks it (0 autostart delay, 1-3 UVC width, height and fps, 4 simultaneous connections,
// 5 reconnect timeout). Inferred from SettingsRenderer, which passes each kind beside the row of that value.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class StateContent extends GroupContent {
    public final MutableState state;
    public final byte kind;

    public StateContent(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        StreamSettings settings = (StreamSettings) state.getValue();
        String shown;
        switch (kind) {
            case 0:
                shown = settings.streamingAutostartDelay + " s";
                break;
            case 1:
                shown = String.valueOf(settings.uvcWidth);
                break;
            case 2:
                shown = String.valueOf(settings.uvcHeight);
                break;
            case 3:
                shown = String.valueOf(settings.uvcFps);
                break;
            case 4:
                shown = String.valueOf(settings.connMax);
                break;
            default:
                shown = settings.reconnectTimeout + " s";
                break;
        }
        TextComposable.text(shown, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}
