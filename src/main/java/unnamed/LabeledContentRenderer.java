// A labeled, clickable block (ComposableBlock2 kind 2 hands it a non-blank label, enabled = true, its receiver scope,
// the content to show under the label with that receiver, and the click). Inferred plainest form from that one caller:
// a column, clickable while enabled, showing the label and then the content.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import unnamed.broadcastuihelpers.BroadcastComposables;

public final class LabeledContentRenderer {
    public static final LabeledContentRenderer INSTANCE = new LabeledContentRenderer();

    private LabeledContentRenderer() {
    }

    public void render(String label, Boolean enabled, Object scope, Function3 content, Action onClick, Composer composer,
            int changed) {
        Function3<Object, Composer, Integer, Unit> column = (columnScope, c, flags) -> {
            TextComposables.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
            content.invoke(scope, c, 0);
            return Unit.INSTANCE;
        };
        Modifier modifier = BroadcastComposables.DpModifiers.clickable(Modifier.Companion, enabled, null, onClick);
        ConnectionUpdateViews.update(true, null, modifier, column, composer, 0);
    }
}
