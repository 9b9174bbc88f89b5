/*
 * Plain immutable pairing of a StateEntry with an integer index.
 */
package unnamed;

public class StateRef {
    public final int index;
    public final StateEntry state;

    public StateRef(StateEntry stateEntry, int i) {
        this.state = stateEntry;
        this.index = i;
    }
}
