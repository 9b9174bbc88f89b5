// The message a settings screen shows over its content until it is dismissed (VideoSettingsContent kind 19); a null
// text shows none. Snapshot state, so showing or clearing it recomposes the host.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class MessageState {
    public final MutableState text = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public void show(String message) {
        text.setValue(message);
    }

    public void clear() {
        text.setValue(null);
    }
}
