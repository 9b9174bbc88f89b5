// Remembered click lambdas that call a one-argument callback, picked by kind: 19 is the row of CompatUtils.switchDialogRow.
package unnamed;

import kotlin.Unit;

public final class ValueCallbackLambda implements Action {
    public final ValueCallback callback;
    public final byte kind;

    public ValueCallbackLambda(ValueCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 19:
                // Inferred from the row's name and what it captures (only the callback): a click asks for the
                // row's dialog to be shown.
                callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ValueCallbackLambda kind " + kind);
        }
    }
}
