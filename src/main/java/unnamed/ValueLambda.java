// The remembered one-argument callbacks of the app's screens, each capturing one target, picked by kind: 9 (the
// backup-frequency dropdown of CompatUtils.frequencyPicker) hands the chosen value on to the captured callback.
package unnamed;

import kotlin.Unit;

public final class ValueLambda implements ValueCallback {
    public final Object target;
    public final byte kind;

    public ValueLambda(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 9:
                ((ValueCallback) target).invoke(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ValueLambda kind " + kind);
        }
    }
}
