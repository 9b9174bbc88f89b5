// Base of reusable holders that can be reset to empty.
package unnamed;

public abstract class BaseState {
    public abstract void reset();
}
