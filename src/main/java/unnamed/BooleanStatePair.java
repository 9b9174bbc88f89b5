package unnamed;

// Holds two boolean states; the second one starts out false
public final class BooleanStatePair implements ReferenceProvider {

    public final StateValue enabled;
    public final StateValue pressed;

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
