// The selection magnifier's spring (foundation's MagnifierSpringSpec: spring() with the offset displacement threshold
// as its visibility threshold), handing on to the served SpringSpec.
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public final class ThresholdSpec implements FiniteAnimationSpec {
    /** Spring.DampingRatioNoBouncy and Spring.StiffnessMedium, spring()'s defaults. */
    public final SpringSpec spec;

    public ThresholdSpec(Object visibilityThreshold) {
        this.spec = new SpringSpec(1.0F, 1500.0F, visibilityThreshold);
    }

    @Override
    public VectorizedFiniteAnimationSpec vectorize(TwoWayConverter converter) {
        return spec.vectorize(converter);
    }
}
