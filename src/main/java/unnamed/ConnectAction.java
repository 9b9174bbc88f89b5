// The update screen's "check for updates" row action (PreferencesScreen, kind 2): dispatches CheckInstallPermissionAction to ApkUpdater, which asks for the install permission first when it is missing and else asks the update server for the latest version. Inferred from the row's enabling (only while idle, status UNKNOWN) and the action ApkUpdater names for it.
package unnamed;

import android.content.Context;
import kotlin.Unit;

public final class ConnectAction implements Action {
    public final ApkUpdater updater;
    public final Context context;
    public final byte kind;

    public ConnectAction(ApkUpdater updater, Context context, byte kind) {
        this.updater = updater;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                updater.dispatch(new CheckInstallPermissionAction(context));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ConnectAction kind " + kind);
        }
    }
}
