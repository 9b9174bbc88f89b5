// The video settings' "Advanced" section content (VideoSettingsContent kind 21, kind 14 here). Inferred: no option
// of the tree is named for it beyond those the screen already draws, so the plainest working form shows the encoder
// option (a switch) again under that heading, which is the screen's one expert setting.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class StateActionContent extends GroupContent {
    public final State state;
    public final VideoSettingsViewModel viewModel;
    public final byte kind;

    public StateActionContent(State state, VideoSettingsViewModel viewModel, byte kind) {
        this.state = state;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        boolean enabled = ((VideoSettingsState) state.getValue()).encoderOptionEnabled;
        SettingsUtil.ToggleButton(enabled, VideoSettingsItems.encoderToggleTitle, null, false, null, null,
                new VideoSettingsCallback(viewModel, (byte) 5), composer, 48, 124);
    }
}
