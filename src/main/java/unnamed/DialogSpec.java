// How a dialog of the settings screens behaves (VideoSettingsContent kind 1): the served DialogProperties it opens with.
package unnamed;

import androidx.compose.ui.window.DialogProperties;

public final class DialogSpec {
    public final DialogProperties properties;

    public DialogSpec(DialogProperties properties) {
        this.properties = properties;
    }
}
