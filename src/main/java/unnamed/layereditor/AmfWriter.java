// The list's top-bar selection bar as the layer editor calls it (AmfWriter.j: delete, "fewer than all selected",
// select all), handing on to ComposeUtils.selectionBar (the video filter list's bar with the same three arguments).
package unnamed.layereditor;

import androidx.compose.runtime.Composer;
import unnamed.Action;
import unnamed.ComposeUtils;

public final class AmfWriter {
    private AmfWriter() {
    }

    public static void j(Action onDelete, boolean canSelectAll, Action onSelectAll, Composer composer, int changed) {
        ComposeUtils.selectionBar(onDelete, canSelectAll, onSelectAll, composer, changed);
    }
}
