// The restart block of CompatUtils.labelledToggle: recomposes it with the same arguments.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for CompatUtils.labelledToggle: it keeps that call's label, checked state, action
 * and changed flags so Compose can run the call again with the same values when its scope is
 * invalidated.
 */
public final class LabelUpdater implements Function2 {
    public final String label;
    public final boolean checked;
    public final Action action;
    public final int changed;
    public final byte kind;

    public LabelUpdater(String label, boolean checked, Action action, int changed, byte kind) {
        this.label = label;
        this.checked = checked;
        this.action = action;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR-ing in bit 0 makes the restarted call recompose rather than skip.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CompatUtils.labelledToggle(label, checked, action, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
