// The remembered click action that runs a wrapped action (() -> onDone()); kind tells the merged copies apart.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Action {
    public final Function0 action;
    public final byte kind;

    public InvokeAction(Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
