package unnamed;

// An animation spec over VectorValue, as Compose's VectorizedAnimationSpec: value and velocity at a play time.

public interface Interpolator2 {
    boolean isInfinite();

    long getDurationNanos(VectorValue sourceValue, VectorValue targetValue, VectorValue endVelocity);

    VectorValue getVelocityFromNanos(long playTime, VectorValue sourceValue, VectorValue targetValue, VectorValue endVelocity);

    VectorValue getValueFromNanos(long playTime, VectorValue sourceValue, VectorValue targetValue, VectorValue endVelocity);
}
