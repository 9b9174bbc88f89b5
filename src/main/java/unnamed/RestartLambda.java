package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that a composable hands to its ScopeUpdateScope: on recomposition it runs the same
 * composable again with the caller's flags (forced-changed bit set). Kind 4 re-renders a NavEntry.
 */
public final class RestartLambda implements Function2 {
    public final byte kind;
    public final Object target;
    public final int changed;

    public RestartLambda(Object target, int changed, byte kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        switch (kind) {
            case 4:
                ((NavEntry) target).Render(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) composer);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown restart kind " + kind);
        }
    }
}
