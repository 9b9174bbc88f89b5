// Holder of the permission prompt of the settings screens (VideoSettingsContent kind 11): a dialog that explains a
// permission is needed, with an OK button (onGranted: go on to ask for it) and a Cancel button (onDenied), handing
// on to the served Dialog. Inferred from its one caller; the text names the app's settings.
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.mediautils.MediaDialogContents;

public final class PermissionContent {
    private PermissionContent() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void PermissionPrompt(Context context, Action onGranted, Action onDenied, Composer composer,
            int changed) {
        Function2 confirm = (Function2<Composer, Integer, Unit>) (c, ch) -> {
            MediaDialogContents.textButton(onGranted, R.string.ok_action, c);
            return Unit.INSTANCE;
        };
        Function2 dismiss = (Function2<Composer, Integer, Unit>) (c, ch) -> {
            MediaDialogContents.textButton(onDenied, R.string.cancel_action, c);
            return Unit.INSTANCE;
        };
        Function2 content = (Function2<Composer, Integer, Unit>) (c, ch) -> {
            MediaDialogContents.text(R.string.permission_prompt_text, c);
            confirm.invoke(c, 0);
            dismiss.invoke(c, 0);
            return Unit.INSTANCE;
        };
        // The served Dialog with its default properties (mask bit 1).
        androidx.compose.ui.window.AndroidDialog_androidKt.Dialog((kotlin.jvm.functions.Function0) onDenied, null,
                content, composer, 0, 2);
    }
}
