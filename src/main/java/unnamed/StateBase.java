// Base of the states a holder can be in (NoStateSingleton is the empty one).
package unnamed;

public abstract class StateBase {
}
