/*
 * Event callback that feeds a CancellableTask. Mode 0 dispatches a FloatPayload's value with the
 * default source. Mode 1 and every other mode submit a pointer change's position and then consume
 * that change.
 */
package unnamed;

import kotlin.Unit;

public final class SessionCallback implements UnaryFunction {
    public final byte mode;
    public final CancellableTask sink;

    public SessionCallback(CancellableTask sink, byte mode) {
        this.mode = mode;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object event) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CancellableTask sink = this.sink;
        switch (mode) {
            case 0:
                sink.dispatch(((FloatPayload) event).value, CompositionKeys.DEFAULT_SOURCE);
                return unit;
            case 1:
                {
                    PointerChange change = (PointerChange) event;
                    sink.submit(IntParser.positionOf(change, false));
                    // The change is consumed only after its position has been submitted.
                    change.consume();
                    return unit;
                }
            default:
                {
                    // Same steps as mode 1, so the two pointer modes behave identically.
                    PointerChange change = (PointerChange) event;
                    sink.submit(IntParser.positionOf(change, false));
                    change.consume();
                    return unit;
                }
        }
    }
}
