// Content lambdas that need the screen's Context, picked by kind and by what they capture: with the update screen's
// ApkUpdater (CameraHelper), kind 0 is the update-available dialog's download button and kind 1 the install-permission
// dialog's settings button; with an Action, kind 1 is the supporting text of CompatUtils.contextPanel.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.mediautils.MediaDialogContents;

public final class ContextLambda extends GroupContent {
    public final Object value;
    public final Context context;
    public final byte kind;

    public ContextLambda(Object value, Context context, byte kind) {
        this.value = value;
        this.context = context;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        if (value instanceof ApkUpdater) {
            ApkUpdater updater = (ApkUpdater) value;
            if (kind == 0) {
                // Inferred from the dialog (update available, dismissed by its other action): downloads and installs.
                Function0<Unit> download = () -> {
                    updater.dispatch(new StartDownloadAction(context));
                    return Unit.INSTANCE;
                };
                MediaDialogContents.textButton(download, R.string.update_download, composer);
            } else {
                // Inferred from the dialog (install permission missing): opens the system setting that allows this
                // app to install packages, closes the dialog and lets the updater check again.
                Function0<Unit> openSettings = () -> {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:" + context.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    updater.dispatch(new SetInstallPermissionAction(false));
                    updater.dispatch(OpenSettingsAction.INSTANCE);
                    return Unit.INSTANCE;
                };
                MediaDialogContents.textButton(openSettings, R.string.update_open_settings, composer);
            }
            return;
        }
        switch (kind) {
            case 1: {
                // Inferred: the row's action gives the time to show (CompatUtils.formatTime is the only formatter
                // that takes a Context); a date is shown as its date and device-format time, any other value as its
                // text, and nothing when there is none.
                Object shown = ((Action) value).invoke();
                if (shown != null) {
                    String text = shown instanceof Date
                            ? CompatUtils.formatDate((Date) shown) + " " + CompatUtils.formatTime((Date) shown, context)
                            : String.valueOf(shown);
                    TextComposable.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return;
            }
            default:
                throw new IllegalStateException("ContextLambda kind " + kind);
        }
    }
}
