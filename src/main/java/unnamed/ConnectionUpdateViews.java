// Holder of the connections list screen's expandable part (ComposeAction kind 1 re-runs it): a column of the given
// modifier showing its content while it is shown, on the served foundation Column.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import unnamed.broadcastuihelpers.BroadcastUiSlotsKt;

public final class ConnectionUpdateViews {
    private ConnectionUpdateViews() {
    }

    /**
     * (visible, expanded, modifier, content): while visible and expanded (an expanded state holding anything but
     * false), the content in a column of the modifier. Inferred from ComposeAction kind 1 (the flag, the state, the
     * modifier and the column content it captures).
     */
    @SuppressWarnings("rawtypes")
    public static void update(boolean visible, MutableState expanded, Modifier modifier, kotlin.jvm.functions.Function3 content,
            Composer composer, int changed) {
        boolean shown = visible && (expanded == null || !Boolean.FALSE.equals(expanded.getValue()));
        composer.startReplaceGroup(-1313011234);
        if (shown) {
            Modifier columnModifier = modifier != null ? modifier : Modifier.Companion;
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0);
            BroadcastUiSlotsKt.emitLayout(composer, columnModifier, policy, () -> {
                content.invoke(ColumnScopeInstance.INSTANCE, composer, 0);
                return Unit.INSTANCE;
            });
        }
        composer.endReplaceGroup();
    }
}
