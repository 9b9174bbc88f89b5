// The restart block of CompatUtils.triStateRow: recomposes it with the same arguments.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TripleUpdater implements Function2 {
    public final Action first;
    public final Action second;
    public final Action third;
    public final int changed;
    public final byte kind;

    public TripleUpdater(Action first, Action second, Action third, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CompatUtils.triStateRow(first, second, third, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
