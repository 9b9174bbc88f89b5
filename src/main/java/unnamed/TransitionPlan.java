// One planned animation of StateHolder2 (as Compose's TargetBasedAnimation): the served spec, the project converter,
// the start and target values and the start velocity; FlowRunner runs it on the served animation machinery.
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

public final class TransitionPlan {
    public final AnimationSpec spec;
    public final Converter converter;
    public final Object initialValue;
    public final Object targetValue;
    public final VectorValue initialVelocity;

    public TransitionPlan(AnimationSpec spec, Converter converter, Object initialValue, Object targetValue,
            VectorValue initialVelocity) {
        this.spec = spec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.initialVelocity = initialVelocity;
    }
}
