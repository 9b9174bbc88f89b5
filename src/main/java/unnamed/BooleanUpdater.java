// The restart block of CompatUtils.booleanCheck: recomposes it with the same value and flags.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs booleanCheck with the captured value and defaults; the composer arrives as the first
 * argument.
 */
public final class BooleanUpdater implements Function2 {
    public final int changed;
    public final int defaults;
    public final boolean value;

    public BooleanUpdater(int changed, int defaults, boolean value) {
        this.changed = changed;
        this.defaults = defaults;
        this.value = value;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR 1 sets bit 0, which forces the re-run to execute instead of skipping;
        // updateChangedFlags then adjusts the stored change bits for a call made from the restart
        // block.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CompatUtils.booleanCheck(value, (Composer) composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
