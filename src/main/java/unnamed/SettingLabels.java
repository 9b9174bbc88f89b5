// Holder of fixed setting titles (composable lambdas showing a string resource) that ComposeLambda2 reads.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import com.softvelum.larixbroadcaster.web.R;
import unnamed.mediautils.MediaDialogContents;

public final class SettingLabels {
    /** The "show layers on preview" switch's title (inferred: the string resource naming that setting). */
    public static final ComposableLambda TOGGLE_LABEL = MediaDialogContents.stringText(-1069485120, R.string.show_preview_overlays_title);

    private SettingLabels() {
    }
}
