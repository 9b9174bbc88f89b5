// Remembered click actions that run a captured no-argument function, picked by kind: 1 is the confirm button of the
// camera permission dialog (ComposeLambda kind 12), which runs the permission request.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionBinder implements Action {
    public final Function0 target;
    public final byte kind;

    public ActionBinder(Function0 target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                target.invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ActionBinder kind " + kind);
        }
    }
}
