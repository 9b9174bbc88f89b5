// Cubic Bezier easing curve, handing on to Compose's CubicBezierEasing.
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;

/**
 * Wraps one CubicBezierEasing built from the four control values a, b, c, d; transform passes each
 * fraction straight to it, and equals, hashCode and toString all defer to the wrapped curve, so
 * two BezierEasing objects compare equal exactly when their curves do.
 */
public final class BezierEasing implements Easing {
    public final CubicBezierEasing curve;

    public BezierEasing(float a, float b, float c, float d) {
        this.curve = new CubicBezierEasing(a, b, c, d);
    }

    @Override
    public float transform(float fraction) {
        return this.curve.transform(fraction);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BezierEasing && this.curve.equals(((BezierEasing) other).curve);
    }

    @Override
    public int hashCode() {
        return this.curve.hashCode();
    }

    @Override
    public String toString() {
        return this.curve.toString();
    }
}
