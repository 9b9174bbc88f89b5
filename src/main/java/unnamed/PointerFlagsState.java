/*
 * Mutable holder that an owner fills through ListenerCallback setters: two handler functions, a
 * layout Rect and an enabled flag, which isEnabled reads back. The eight public PointerSlot fields
 * are not touched by these methods.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function1;

public final class PointerFlagsState implements ListenerCallback {
    public PointerSlot secondSlot;
    public PointerSlot thirdSlot;
    public PointerSlot firstSlot;
    public PointerSlot eighthSlot;
    public Function1 primaryHandler;
    public Rect layoutHandler;
    public PointerSlot fifthSlot;
    public PointerSlot sixthSlot;
    public PointerSlot seventhSlot;
    public Function1 secondaryHandler;
    public boolean enabled;
    public PointerSlot fourthSlot;

    @Override
    public final void setPrimaryHandler(PointerHandler handler) {
        // The PointerHandler lands in a Function1 field, so from here on it is used only as a
        // one-argument function.
        this.primaryHandler = handler;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void setLayoutHandler(Rect layoutHandler) {
        this.layoutHandler = layoutHandler;
    }

    @Override
    public final void setSecondaryHandler(PointerHandler handler) {
        this.secondaryHandler = handler;
    }
}
