// The audio renderer's name for StateRunnable: its state change, reported to the player on the player's handler.
package unnamed;

public final class CallbackRunnable extends StateRunnable {
    public CallbackRunnable(Object renderer, int state, byte kind) {
        super(renderer, state, kind);
    }
}
