// A store of state that a StateHolder4 keeps; declares no members yet.
package unnamed;

public interface StateStore {
}
