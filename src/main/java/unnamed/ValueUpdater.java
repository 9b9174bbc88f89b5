// The restart block of CompatUtils' action-and-callback composables: recomposes the one picked by kind with the same arguments.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueUpdater implements Function2 {
    public final Action action;
    public final ValueCallback callback;
    public final int changed;
    public final byte kind;

    public ValueUpdater(Action action, ValueCallback callback, int changed, byte kind) {
        this.action = action;
        this.callback = callback;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 1) {
            CompatUtils.frequencyPicker(action, callback, (Composer) composer, flags);
        } else {
            CompatUtils.switchDialogRow(action, callback, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
