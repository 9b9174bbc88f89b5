/*
 * Wraps another interpolator and shifts its timeline later by a fixed delay. While play time is
 * inside the delay, the value stays at the source and the velocity is reported as endVelocity.
 * After the delay, calls are forwarded with the delay subtracted from play time, and the total
 * duration grows by the same amount. Infinite-ness is taken from the inner interpolator unchanged.
 */
package unnamed;

public final class DelayedInterpolator implements Interpolator2 {
    public final Interpolator2 inner;
    /**
     * Uses the same nanosecond units as playTime and the inner duration.
     */
    public final long delay;

    public DelayedInterpolator(Interpolator2 interpolator2, long delay) {
        this.inner = interpolator2;
        this.delay = delay;
    }

    @Override // unnamed.Interpolator2
    public final boolean isInfinite() {
        return this.inner.isInfinite();
    }

    @Override // unnamed.Interpolator2
    public final long getDurationNanos(VectorValue sourceValue, VectorValue targetValue, VectorValue endVelocity) {
        return this.inner.getDurationNanos(sourceValue, targetValue, endVelocity) + this.delay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DelayedInterpolator)) {
            return false;
        }
        DelayedInterpolator delayedInterpolator = (DelayedInterpolator) obj;
        return delayedInterpolator.delay == this.delay && ObjectEquality.areEqual(delayedInterpolator.inner, this.inner);
    }

    @Override
    public final int hashCode() {
        // Built from both fields that equals compares, so equal instances share a hash.
        return Long.hashCode(this.delay) + (this.inner.hashCode() * 31);
    }

    @Override // unnamed.Interpolator2
    public final VectorValue getVelocityFromNanos(long playTime, VectorValue sourceValue, VectorValue targetValue, VectorValue endVelocity) {
        // Example: with delay 100, playTime 150 asks the inner interpolator for time 50, while
        // playTime 99 returns endVelocity unchanged.
        return playTime < this.delay ? endVelocity : this.inner.getVelocityFromNanos(playTime - this.delay, sourceValue, targetValue, endVelocity);
    }

    @Override // unnamed.Interpolator2
    public final VectorValue getValueFromNanos(long playTime, VectorValue sourceValue, VectorValue targetValue, VectorValue endVelocity) {
        // Before the delay ends, the source value is returned as it is, so the animation holds its
        // start point.
        return playTime < this.delay ? sourceValue : this.inner.getValueFromNanos(playTime - this.delay, sourceValue, targetValue, endVelocity);
    }
}
