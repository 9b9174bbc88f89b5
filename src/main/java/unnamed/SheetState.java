// Whether a settings sheet is open, and its title (VideoSettingsContent kind 7). Snapshot state, so opening or
// closing it recomposes the sheet.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;

public final class SheetState {
    public final Function2 title;
    public final MutableState visible = SnapshotStateKt.mutableStateOf(Boolean.FALSE,
            SnapshotStateKt.structuralEqualityPolicy());

    public SheetState(Function2 title) {
        this.title = title;
    }

    public boolean isVisible() {
        return (Boolean) visible.getValue();
    }

    public void show() {
        visible.setValue(Boolean.TRUE);
    }

    public void hide() {
        visible.setValue(Boolean.FALSE);
    }
}
