/*
 * Passes each non-NaN delta through state.onDelta and sets the forward and backward scroll flags
 * from the sign of the result, so a result of 0 clears both. NaN returns 0 without calling onDelta
 * or changing the flags.
 */
package unnamed;

public final class ThresholdSignalMapper implements DeltaConsumer {
    public final DeltaState state;

    public ThresholdSignalMapper(DeltaState state) {
        this.state = state;
    }

    @Override
    public final float consume(float f) {
        if (Float.isNaN(f)) {
            return 0.0f;
        }
        DeltaState state = this.state;
        float floatValue = ((Number) state.onDelta.invoke(f)).floatValue();
        state.canScrollForward.setValue(floatValue > 0.0f);
        state.canScrollBackward.setValue(floatValue < 0.0f);
        return floatValue;
    }
}
