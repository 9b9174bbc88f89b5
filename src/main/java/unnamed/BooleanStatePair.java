package unnamed;

import androidx.compose.runtime.MutableState;

// Holds two boolean states; the second one starts out false
public final class BooleanStatePair implements ReferenceProvider {

    public final MutableState enabled;
    public final MutableState pressed;

    /**
     * The argument only seeds the enabled state; each field gets its own mutable state.
     */
    public BooleanStatePair(boolean initialEnabled) {
        this.enabled = CoroutineUtils.createMutableState(initialEnabled);
        this.pressed = CoroutineUtils.createMutableState(Boolean.FALSE);
    }

    @Override
    public Object self() {
        return this;
    }
}
