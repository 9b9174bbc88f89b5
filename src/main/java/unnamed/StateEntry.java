// Marker for a state entry that StateRef and SuspendCallWrapper hold.
package unnamed;

public interface StateEntry {
}
