// The item list that FilterLambda kind 4 remembers: its builder adds composable items, then render shows them in
// order, each with the render params. Inferred from that caller (items cleared, builder applied, render called).
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;

public final class ItemListCollector {
    /** Each item is a composable taking (params, composer, changed). */
    public final ArrayList<ComposableFunction> items = new ArrayList<>();

    public void add(ComposableFunction item) {
        items.add(item);
    }

    public void render(RenderParams params, Composer composer, int changed) {
        composer.startReplaceGroup(1183507354);
        for (ComposableFunction item : items) {
            item.invoke(params, composer, changed);
        }
        composer.endReplaceGroup();
    }
}
