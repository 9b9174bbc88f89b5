/*
 * Holds one StateStore, fixed at construction.
 */
package unnamed;

public final class StateHolder4 {
    public final StateStore state;

    public StateHolder4(StateStore stateStore) {
        this.state = stateStore;
    }
}
