// The effect the camera settings screen launches for its camera permission (kind 2), run on the served SuspendLambda
// machinery: while the permission isn't granted it asks for it. Inferred from ComposeUtils.requestCameraPermission,
// which launches it keyed on the permission's state.
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.lifecycleutils.PermissionState;

public final class PermissionRequestEffect extends ContinuationImpl2 implements Function2<Object, Object, Object> {
    public final PermissionState permission;
    public final Function0 launchRequest;
    public final byte kind;
    public int label;

    public PermissionRequestEffect(PermissionState permission, Function0 launchRequest, Continuation continuation, byte kind) {
        super(2, continuation);
        this.permission = permission;
        this.launchRequest = launchRequest;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PermissionRequestEffect(this.permission, this.launchRequest, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PermissionRequestEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        if (!permission.getStatus()) {
            permission.launchPermissionRequest(null);
        }
        return Unit.INSTANCE;
    }
}
