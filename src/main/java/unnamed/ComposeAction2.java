// Restart blocks of the composable screens that take (args, action, callback): kind 1 re-runs CameraHelper's
// PermissionRequestScreen (the update screen) with the same arguments when its scope is invalidated.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeAction2 implements Function2 {
    public final Object args;
    public final Object action;
    public final Object callback;
    public final int changed;
    public final byte kind;

    public ComposeAction2(Object args, Object action, Object callback, int changed, byte kind) {
        this.args = args;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        switch (this.kind) {
            case 1:
                // The incoming flags are discarded and the screen's own flags are passed on with the force bit.
                CameraHelper.PermissionRequestScreen((ApkUpdater) this.args, (Action) this.action,
                        (ValueCallback) this.callback, (Composer) composer, AmfWriter.updateChangedFlags(this.changed | 1));
                break;
            default:
                throw new IllegalStateException("no restart block of kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
