// The update screen's click and dismiss actions on ApkUpdater, chosen by kind (CameraHelper.PermissionRequestScreen's
// dialogs, ContentLambda3's buttons): each dispatches the UpdateAction that closes or answers its dialog.
package unnamed;

import kotlin.Unit;

public final class StateUpdater2 implements Action {
    public final ApkUpdater updater;
    public final byte kind;

    public StateUpdater2(ApkUpdater updater, byte kind) {
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ApkUpdater updater = this.updater;
        switch (kind) {
            // The first dialog (shown while autoUpdate is set): dismissed or confirmed, it clears the flag.
            case 0:
            case 10:
                updater.dispatch(new EnableAutoUpdateAction(false));
                break;
            // The reset dialog: dismissed or cancelled it only closes; confirmed it switches everything off first.
            case 1:
            case 13:
                updater.dispatch(new ShowResetDialog(false));
                break;
            case 14:
                updater.dispatch(ClearDataAction.INSTANCE);
                updater.dispatch(new ShowResetDialog(false));
                break;
            // The checking and downloading dialogs stop the running request.
            case 2:
            case 4:
            case 15:
            case 12:
                updater.dispatch(ApkUpdateActions.CancelAction.INSTANCE);
                break;
            // The update-available and failure dialogs only close.
            case 3:
            case 8:
            case 6:
            case 9:
                updater.dispatch(ApkUpdateActions.DismissAction.INSTANCE);
                break;
            // The install-permission dialog.
            case 11:
            case 16:
                updater.dispatch(new SetInstallPermissionAction(false));
                break;
            // Inferred: the support page's two rows (PreferencesScreen) open the two dialogs that nothing else opens,
            // in the dialogs' order (the auto update one, then the reset one).
            case 5:
                updater.dispatch(new EnableAutoUpdateAction(true));
                break;
            case 7:
                updater.dispatch(new ShowResetDialog(true));
                break;
            default:
                throw new IllegalStateException("StateUpdater2 kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
