// Holder of the settings screens' navigation row, cancel button and remembered state, handing on to the settings
// rows (RecordComposables.clickRow), the served material3 TextButton (MediaDialogContents.textButton) and Compose's
// rememberUpdatedState (CoroutineUtils.scopeFor).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.jvm.functions.Function2;
import unnamed.mediautils.MediaDialogContents;

public final class SettingsWidgets {
    private SettingsWidgets() {
    }

    /** A row that opens another page (modifier, enabled, title, onClick). Bit 1 of defaults: enabled is true. */
    public static void NavigationItem(Modifier modifier, boolean enabled, Function2 title, Action onClick,
            Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 2) != 0 || enabled;
        unnamed.lifecycleutils.RecordComposables.clickRow(title, null, isEnabled, onClick, composer);
    }

    /** The dismissing button of a dialog: a Cancel text button. */
    public static void CancelButton(Action onClick, Composer composer, int changed) {
        MediaDialogContents.textButton(onClick, R.string.cancel_action, composer);
    }

    /** Compose's rememberUpdatedState: a state that always holds the latest value passed. */
    public static State rememberUpdatedState(Object value, Composer composer) {
        return CoroutineUtils.scopeFor(value, composer);
    }

    /** A top app bar (state, modifier, actions): the state's title and navigation icon, then the actions. */
    public static void AppBarLayout(TopBarState state, Modifier modifier, ContentLambda actions, Composer composer,
            int changed) {
        // Served defaults (mask bits 2 to 6): navigation icon when there is none, expanded height, insets, colors.
        int defaults = 0x70 | (state.navigationIcon == null ? 4 : 0);
        unnamed.lifecycleutils.RecordComposables.topAppBar(state.title, modifier == null ? Modifier.Companion : modifier,
                state.navigationIcon, actions, 0.0F, null, null, composer, 0, defaults);
    }

    /**
     * The content with the state's message over it (state, onDismiss, content): while there is a message, a dialog
     * shows it with an OK button that clears it and runs onDismiss.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void MessageHost(MessageState state, Action onDismiss, androidx.compose.runtime.internal.ComposableLambda content,
            Composer composer, int changed) {
        content.invoke(composer, 0);
        Object message = state.text.getValue();
        composer.startReplaceGroup(-884123900);
        if (message != null) {
            kotlin.jvm.functions.Function0 close = () -> {
                state.clear();
                onDismiss.invoke();
                return kotlin.Unit.INSTANCE;
            };
            Function2 body = (Function2<Composer, Integer, kotlin.Unit>) (c, ch) -> {
                TextComposables.text(String.valueOf(message), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c,
                        0, 0, 262142);
                MediaDialogContents.textButton(close, R.string.ok_action, c);
                return kotlin.Unit.INSTANCE;
            };
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(close, null, body, composer, 0, 2);
        }
        composer.endReplaceGroup();
    }
}
