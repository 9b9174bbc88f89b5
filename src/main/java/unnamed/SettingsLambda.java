// The rows under the camera settings' stabilization and noise reduction choices (VideoSettingsContent2): kinds 19, 21
// and 23 the label of the list, kinds 20, 22 and 24 the modes the camera offers (video stabilization, optical
// stabilization, noise reduction: ListState's InfoLists), joined with ", ". Inferred from the callers.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.softvelum.larixbroadcaster.web.R;
import java.util.List;

public final class SettingsLambda extends GroupContent {
    public final State settings;
    public final byte kind;

    public SettingsLambda(State settings, byte kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        String text;
        if (kind == 19 || kind == 21 || kind == 23) {
            text = SettingsUtil.stringResource(R.string.camera_supported_modes, composer);
        } else {
            ListState state = (ListState) settings.getValue();
            ListState.InfoList info = kind == 20 ? state.videoStabilizationInfo
                    : kind == 22 ? state.opticalStabilizationInfo : state.noiseReductionInfo;
            StringBuilder joined = new StringBuilder();
            for (Object item : (List) info.items) {
                if (joined.length() > 0) {
                    joined.append(", ");
                }
                joined.append(item);
            }
            text = joined.toString();
        }
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}
