package unnamed;

/**
 * Callback that takes a single argument and returns an object.
 */
public interface ValueFunction extends Callback {
    Object invoke(Object param1);
}
