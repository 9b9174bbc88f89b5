// The restart block of CompatUtils.fourActionPanel: recomposes it with the same arguments.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FiveArgUpdater implements Function2 {
    public final Action action;
    public final ValueCallback callback;
    public final Action second;
    public final Action third;
    public final Action fourth;
    /**
     * The change flags of the call being restarted, reused on every restart.
     */
    public final int changed;
    public final byte kind;

    public FiveArgUpdater(Action action, ValueCallback callback, Action second, Action third, Action fourth, int changed, byte kind) {
        this.action = action;
        this.callback = callback;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * The second argument is not read; each restart uses the flags captured here.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 1 makes the restarted panel recompose instead of skipping, and
        // updateChangedFlags adjusts the other bits for a call made from a restart.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The captured actions and callback are passed on unchanged, so the panel redraws with its
        // last arguments.
        CompatUtils.fourActionPanel(action, callback, second, third, fourth, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
