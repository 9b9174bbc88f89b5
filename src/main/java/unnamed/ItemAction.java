// The clicks of ContentLambda's rows and buttons, merged by kind as the decompiled class was: kind 6 an option row
// (onOptionSelected gets the option), kind 22 the tuner footer's close button (its ClickTarget runs). Both capture the
// screen's coroutine scope; the plainest working form (inferred) runs the callback directly on the click.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ItemAction implements Action {
    public final CoroutineScope scope;
    public final Object subject;
    public final Object callback;
    public final byte kind;

    public ItemAction(CoroutineScope scope, Object subject, Object callback, byte kind) {
        this.scope = scope;
        this.subject = subject;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                ((Function1) callback).invoke(subject);
                break;
            case 22:
                ((ClickTarget) callback).invoke();
                break;
            default:
                throw new IllegalStateException("no row action of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
