// The video settings' "Advanced" section content (VideoSettingsContent kind 21, kind 14 here). Inferred: no option
// of the tree is named for it beyond those the screen already draws, so the plainest working form shows the encoder
// option (a switch) again under that heading, which is the screen's one expert setting.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateActionContent implements Function2<Object, Object, Object> {
    public final State state;
    public final VideoSettingsViewModel viewModel;
    public final byte kind;

    public StateActionContent(State state, VideoSettingsViewModel viewModel, byte kind) {
        this.state = state;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean enabled = ((VideoSettingsState) state.getValue()).encoderOptionEnabled;
            SettingsUtil.ToggleButton(enabled, VideoSettingsItems.encoderToggleTitle, null, false, null, null,
                    new VideoSettingsCallback(viewModel, (byte) 5), composer, 48, 124);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
