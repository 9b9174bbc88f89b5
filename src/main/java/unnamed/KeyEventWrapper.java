/*
 * Value wrapper around an Android KeyEvent whose equality and hash are those of the wrapped event.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.internal.Intrinsics;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof KeyEventWrapper) {
            KeyEvent that = ((KeyEventWrapper) other).nativeKeyEvent;
            // Null-safe comparison. A wrapper is not equal to anything but another wrapper, not
            // even to the bare KeyEvent.
            if (Intrinsics.areEqual(this.nativeKeyEvent, that)) return true;
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null event, unlike equals.
        return this.nativeKeyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
    }
}
