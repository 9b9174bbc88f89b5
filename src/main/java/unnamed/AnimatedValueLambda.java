// The animated position's provider of the selection magnifier (FilterLambda kind 9, foundation's
// rememberAnimatedMagnifierPosition): a () -> T lambda returning the animation state's current value.
package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class AnimatedValueLambda implements Function0<Object> {
    public final State state;
    public final byte kind;

    public AnimatedValueLambda(State state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
