// The click of the stream settings' notification-permission row (ComposableBlock2 kind 1, kind 0 here): asks for the
// permission; once the system no longer shows the request (it was answered and refused), opens the app's notification
// settings instead. Inferred from the row (allow_notifications, shown on API 33+ while not granted).
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import kotlin.Unit;
import unnamed.lifecycleutils.PermissionState;

public final class InputSettingsLambda implements Action {
    public final Input input;
    public final Context context;
    public final SettingsStore settings;
    public final byte kind;

    public InputSettingsLambda(Input input, Context context, SettingsStore settings, byte kind) {
        this.input = input;
        this.context = context;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        PermissionState permission = (PermissionState) input;
        if (!permission.getRequested()) {
            permission.launchPermissionRequest(null);
        } else {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
