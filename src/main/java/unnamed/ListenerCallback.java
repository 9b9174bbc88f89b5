// A callback that a listener host (be1) attaches: its members are the ones PointerFlagsState (its one implementation)
// overrides.
package unnamed;

import androidx.compose.ui.geometry.Rect;

public interface ListenerCallback {
    void setPrimaryHandler(PointerHandler handler);

    void setSecondaryHandler(PointerHandler handler);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void setLayoutHandler(Rect layoutHandler);
}
