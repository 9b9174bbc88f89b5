// Holder of the button labels the settings dialogs share (composable lambdas showing a string resource).
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import com.softvelum.larixbroadcaster.web.R;
import unnamed.mediautils.MediaDialogContents;

public final class CommonContent {
    /** The URL dialog's button that opens the typed link (VideoSettingsContent kind 9). */
    public static final ComposableLambda openUriLabel = MediaDialogContents.stringText(-884123801, R.string.open_link_action);
    /** A value dialog's button that applies the edited value (VideoSettingsContent kind 17). */
    public static final ComposableLambda applyLabel = MediaDialogContents.stringText(-884123802, R.string.apply_action);

    /**
     * The app's decoder of its hidden strings (key, data), as the licence answer's check calls it: the same decoder as
     * qc.i, which is not written, so every call fails the way a failed decryption does.
     */
    public static String decode(String key, String data) throws java.security.GeneralSecurityException {
        return qc.i(key, data);
    }

    private CommonContent() {
    }
}
