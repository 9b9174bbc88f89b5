// Whether a dropdown menu of the settings is open (VideoSettingsContent kind 5); dismissing it closes it.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class MenuState {
    public final MutableState expanded = SnapshotStateKt.mutableStateOf(Boolean.FALSE,
            SnapshotStateKt.structuralEqualityPolicy());

    public boolean isExpanded() {
        return (Boolean) expanded.getValue();
    }

    public void open() {
        expanded.setValue(Boolean.TRUE);
    }

    public void close() {
        expanded.setValue(Boolean.FALSE);
    }
}
