/*
 * Holds one StateHolder reference, which reset() clears to null.
 */
package unnamed;

public final class ResettableHolder extends BaseState {
    public StateHolder state;

    @Override
    public final void reset() {
        state = null;
    }
}
