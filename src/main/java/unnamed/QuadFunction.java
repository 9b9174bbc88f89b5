package unnamed;

/**
 * A callback that takes four untyped arguments and returns an untyped result.
 */
public interface QuadFunction extends Callback {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
