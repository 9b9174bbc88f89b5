// The recompositions of SelectionUtils' composables (kind 3: SelectionContainer) with the same arguments.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeScopeBlock implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final int changed;
    private final byte kind;

    public RecomposeScopeBlock(Modifier modifier, int changed, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Only kind 3 has a body here; any other kind throws rather than restarting a composable
        // it cannot call.
        if (kind != 3) {
            throw new IllegalStateException("RecomposeScopeBlock kind " + kind);
        }
        // OR-ing in 1 sets the low changed bit, which Compose reads as forcing recomposition, so
        // the restarted SelectionContainer redraws with the saved modifier instead of skipping;
        // updateChangedFlags prepares the remaining flags for a restart.
        SelectionUtils.SelectionContainer(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
