package unnamed;

import kotlin.Unit;

/**
 * The remembered click lambdas of the app's screens, each capturing one action, picked by kind: 11 and 12 (the two
 * buttons of ComposableLambda's kind 1), 10 and 16 to 23 (ComposeLambda's buttons) and 13 to 15 and 24 to 28 (the clicks
 * and dismissals of CompatUtils' tuner rows and dialogs) and 29 (the filter editor's close, UiAndUriUtils.TransformSection's
 * closeSelf effect) run the captured action.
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
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                ((Action) target).invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ComposableBinder kind " + kind);
        }
    }
}
