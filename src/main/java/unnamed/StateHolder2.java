/*
 * Keeps an animated value. A StateSetter holds the vector input, output and timestamp, and a
 * Converter maps values to and from VectorValue. Two MutableStates expose a running flag and a
 * value. Bounds default to constants chosen by the vector's type, and clamp limits each component
 * to the current bounds. startFlow$default, emit and updateValue each pass their job to
 * SerialLock.withLock on the same lock.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateHolder2 {
    public final Converter converter;
    public final StateSetter flow;
    public final MutableState active;
    public final MutableState valueState;
    public final SerialLock lock;
    public final VectorValue lowerBound;
    public final VectorValue upperBound;
    public final VectorValue currentLower;
    public final VectorValue currentUpper;
    public final Object key;

    public StateHolder2(Object initialValue, Converter converter, Object obj) {
        this.converter = converter;
        this.key = obj;
        this.flow = new StateSetter(converter, initialValue, null, 60);
        this.active = ResultUtils.createState(Boolean.FALSE);
        this.valueState = ResultUtils.createState(initialValue);
        this.lock = new SerialLock();
        new ValueHolder(obj);
        VectorValue input = this.flow.input;
        // Picks the default lower bound by vector type. 1D, 2D and 3D vectors each get their own
        // constant, and any other type gets the default.
        VectorValue lowerBound = input instanceof VectorValue1D ? BoundsConstants.lowerLinear : input instanceof VectorValue2D ? BoundsConstants.lowerTwoD : input instanceof AnimationVector3D ? BoundsConstants.lowerThreeD : BoundsConstants.lowerDefault;
        this.lowerBound = lowerBound;
        VectorValue input2 = this.flow.input;
        this.upperBound = input2 instanceof VectorValue1D ? BoundsConstants.upperLinear : input2 instanceof VectorValue2D ? BoundsConstants.upperTwoD : input2 instanceof AnimationVector3D ? BoundsConstants.upperThreeD : BoundsConstants.upperDefault;
        // The current bounds start as the same objects as the defaults, so clamp's equality check
        // returns its input unchanged while they stay equal.
        this.currentLower = lowerBound;
        this.currentUpper = this.upperBound;
    }

    public StateHolder2(Object obj, Converter converter, Object obj2, int i) {
        // Bit 4 of i marks obj2 as omitted, making the key null. For example, i = 4 gives a null
        // key, while i = 0 keeps obj2.
        this(obj, converter, (i & 4) != 0 ? null : obj2);
    }

    public static Object startFlow$default(StateHolder2 holder, Object obj, AnimationSpec spec, ValueFunction valueCallback, Continuation continuation, int i) {
        // The current input vector is converted back to a value here. It is converted forward
        // again to form the transition's last argument.
        Object initialValue = holder.converter.backward.invoke(holder.flow.input);
        // Bit 8 of i drops valueCallback. For example, i = 8 gives a null callback.
        ValueFunction callback = (i & 8) != 0 ? null : valueCallback;
        Object currentValue = holder.getCurrentValue();
        Converter converter = holder.converter;
        // The transition runs from getCurrentValue() to the target obj.
        TransitionPlan transition = new TransitionPlan(spec, converter, currentValue, obj, (VectorValue) converter.forward.invoke(initialValue));
        // The timestamp is captured before locking and handed to FlowRunner along with the initial
        // value and the plan.
        long timestamp = holder.flow.timestamp;
        return SerialLock.withLock(holder.lock, new FlowRunner(holder, initialValue, transition, timestamp, callback, null), continuation);
    }

    public final Object clamp(Object obj) {
        // Fast path: while both current bounds equal the defaults, obj comes back without any
        // conversion.
        if (ObjectChecks.areEqual(this.currentLower, this.lowerBound) && ObjectChecks.areEqual(this.currentUpper, this.upperBound)) {
            return obj;
        }
        VectorValue vectorValue3 = (VectorValue) this.converter.forward.invoke(obj);
        int count = vectorValue3.getComponentCount();
        boolean z = false;
        int i = 0;
        while (i < count) {
            // Only out-of-range components are rewritten. With bounds 0..10, a 1D value of 12
            // becomes 10 and is converted back, while 7 leaves obj itself as the result.
            if (vectorValue3.getComponent(i) < this.currentLower.getComponent(i) || vectorValue3.getComponent(i) > this.currentUpper.getComponent(i)) {
                vectorValue3.setComponent(i, ClampUtils.clampValue(vectorValue3.getComponent(i), this.currentLower.getComponent(i), this.currentUpper.getComponent(i)));
                z = true;
            }
            i++;
        }
        return z ? this.converter.backward.invoke(vectorValue3) : obj;
    }

    public final void reset() {
        StateSetter stateSetterF2 = this.flow;
        // Resets the input vector, sets the timestamp to the Long.MIN_VALUE marker and clears the
        // running flag. valueState keeps its last value.
        stateSetterF2.input.reset();
        stateSetterF2.timestamp = Long.MIN_VALUE;
        this.active.setValue(Boolean.FALSE);
    }


    public final Object getCurrentValue() {
        return this.flow.output.getValue();
    }

    public final Object emit(Continuation continuation2, Object obj) {
        Object objWithLock = SerialLock.withLock(this.lock, new StreamerCoroutine(this, obj, null, (byte) 0), continuation2);
        // The suspension marker is passed through so the caller suspends. Any other result becomes
        // Unit.
        return objWithLock == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithLock : Unit.INSTANCE;
    }

    public final Object updateValue(ContinuationImpl2 continuationImpl2) {
        // Same pattern as emit, with a ConnectionStateMachine job of kind 0 under the same lock.
        Object objWithLock = SerialLock.withLock(this.lock, new ConnectionStateMachine(this, null, (byte) 0), continuationImpl2);
        return objWithLock == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithLock : Unit.INSTANCE;
    }
}
