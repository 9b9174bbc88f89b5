package unnamed;

public final class DualStateController {
    public final StatePair states;

    /**
     * owner is accepted but not kept.
     */
    public DualStateController(OwnerContext owner, StatePair states) {
        this.states = states;
    }

    /**
     * Turns both off: first becomes inactive and second becomes unchecked.
     */
    public final void deactivate() {
        StatePair pair = this.states;
        pair.first.setActive(false);
        pair.second.setChecked(false);
    }
}
