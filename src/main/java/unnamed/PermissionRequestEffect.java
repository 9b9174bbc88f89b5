// The effect the camera settings screen launches for its camera permission (kind 2), run on the served SuspendLambda
// machinery: while the permission isn't granted it asks for it. Inferred from ComposeUtils.requestCameraPermission,
// which launches it keyed on the permission's state.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import unnamed.lifecycleutils.PermissionState;

public final class PermissionRequestEffect extends OneStepLambda {
    public final PermissionState permission;
    public final Function0 launchRequest;

    public PermissionRequestEffect(PermissionState permission, Function0 launchRequest, Continuation continuation, byte kind) {
        super(continuation, kind);
        this.permission = permission;
        this.launchRequest = launchRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PermissionRequestEffect(this.permission, this.launchRequest, completion, this.kind);
    }

    @Override
    protected Object step() {
        if (!permission.getStatus()) {
            permission.launchPermissionRequest(null);
        }
        return Unit.INSTANCE;
    }
}
