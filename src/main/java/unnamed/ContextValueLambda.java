// Remembered click lambdas that hand the screen's Context on to a callback, picked by kind: 17 is the switch of
// CompatUtils.contextPanel.
package unnamed;

import android.content.Context;
import kotlin.Unit;

public final class ContextValueLambda implements Action {
    public final ValueCallback callback;
    public final Context context;
    public final byte kind;

    public ContextValueLambda(ValueCallback callback, Context context, byte kind) {
        this.callback = callback;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 17:
                // Inferred from what it captures: a click hands the context on to the row's callback.
                callback.invoke(context);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ContextValueLambda kind " + kind);
        }
    }
}
