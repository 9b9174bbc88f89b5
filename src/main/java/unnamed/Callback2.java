/*
 * Base type for a callback that takes no arguments and returns nothing.
 */
package unnamed;

public abstract class Callback2 {
    public abstract void invoke();
}
