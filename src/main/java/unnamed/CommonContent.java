// Holder of the button labels the settings dialogs share (composable lambdas showing a string resource).
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import com.softvelum.larixbroadcaster.web.R;
import unnamed.mediautils.MediaDialogContents;

public final class CommonContent {
    /**
     * The URL dialog's button that opens the typed link (VideoSettingsContent kind 9): the TextButton's content, so a
     * lambda of the button's row scope, the composer and the changed flags.
     */
    public static final ComposableLambda openUriLabel = MediaDialogContents.rowText(-884123801, R.string.open_link_action);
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

    /**
     * A clickable row showing its label (VideoSettingsContent kind 3): content gives the label text when called with the
     * composer (as a label lambda reading a string resource does) and a click hands that text to callback. Inferred from
     * its one caller, which passes (content, modifier, callback); material3 Text over the served clickable modifier.
     */
    public static void CallbackRow(kotlin.jvm.functions.Function1 content, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.Composer composer, int changed) {
        final String label = String.valueOf(content.invoke(composer));
        androidx.compose.ui.Modifier rowModifier = Foundation.clickable(
                modifier != null ? modifier : androidx.compose.ui.Modifier.Companion, true, null,
                (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                    callback.invoke(label);
                    return kotlin.Unit.INSTANCE;
                }, 4);
        // Every Text argument but the text and modifier at its default.
        TextComposables.text(label, rowModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3fffc);
    }
}
