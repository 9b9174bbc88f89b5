// The layers editor top bar's state as FilterLambda kind 6 reads it: whether its action button is enabled. Inferred
// from that one read (the MutableState the panel is given holds it).
package unnamed;

public final class PagerState {
    public final boolean enabled;

    public PagerState(boolean enabled) {
        this.enabled = enabled;
    }
}
