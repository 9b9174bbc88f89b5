// The linear easing curve of AnimationCurves: the served Compose Easing that hands the fraction back unchanged.
package unnamed;

import androidx.compose.animation.core.Easing;

public final class LinearCurve implements Easing {
    // Inferred from its name and its place beside the decelerate and accelerate curves (as Compose's LinearEasing).
    @Override
    public float transform(float fraction) {
        return fraction;
    }
}
