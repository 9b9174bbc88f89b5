package unnamed;

import kotlin.Unit;

/**
 * The remembered click lambdas of the app's screens, each capturing one action, picked by kind: 11 and 12 (the two
 * buttons of ComposableLambda's kind 1) run the captured action.
 */
public final class ComposableBinder implements Action {
    public final Object target;
    public final byte kind;

    public ComposableBinder(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 11:
            case 12:
                ((Action) target).invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ComposableBinder kind " + kind);
        }
    }
}
