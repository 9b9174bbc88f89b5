package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

public final class DualStateController implements DisposableEffectResult {
    public final StatePair states;

    /**
     * owner is accepted but not kept.
     */
    public DualStateController(DisposableEffectScope owner, StatePair states) {
        this.states = states;
    }

    /**
     * Turns both off: first becomes inactive and second becomes unchecked.
     */
    public final void deactivate() {
        StatePair pair = this.states;
        pair.first.setActive(false);
        pair.second.setChecked(false);
    }

    /** Leaving the composition turns both off (ActionHandler kind 0 returns this controller from its effect). */
    @Override
    public final void dispose() {
        deactivate();
    }
}
