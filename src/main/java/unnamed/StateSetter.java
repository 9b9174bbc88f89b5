// The animation state of StateHolder2 (Compose's AnimationState over the project's Converter/VectorValue copies): the
// current value as snapshot state, its velocity vector and the time of the last frame.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class StateSetter {
    public final Converter converter;
    /** The current value; output and current are the same state under the names the animation code reads. */
    public final MutableState valueState;
    public final MutableState output;
    public final MutableState current;
    /** The velocity vector (zero until an animation moves the value). */
    public VectorValue input;
    /** The frame time of the last animation frame, Long.MIN_VALUE while unset. */
    public long timestamp;
    /** The frame time the last animation finished, Long.MIN_VALUE while unset. */
    public long finishedTime;
    public boolean running;

    public StateSetter(Converter converter, Object initialValue, VectorValue initialVelocity, long timestamp,
            long finishedTime, boolean running) {
        this.converter = converter;
        this.valueState = ResultUtils.createState(initialValue);
        this.output = this.valueState;
        this.current = this.valueState;
        this.input = initialVelocity != null ? initialVelocity
                : ((VectorValue) converter.forward.invoke(initialValue)).createZero();
        this.timestamp = timestamp;
        this.finishedTime = finishedTime;
        this.running = running;
    }

    /**
     * A set bit in mask leaves that argument at its default: 4 the velocity (zero), 8 the frame time and 16 the
     * finish time (unset), 32 running (false).
     */
    public StateSetter(Converter converter, Object initialValue, VectorValue initialVelocity, int mask) {
        this(converter, initialValue, (mask & 4) != 0 ? null : initialVelocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public Object getValue() {
        return valueState.getValue();
    }
}
