package unnamed;

public interface FiveArgFunction extends Callback {
    /**
     * Takes five untyped arguments and returns an untyped result.
     */
    Object invoke(Object object, Object o, Object objc, Object objd, Object obje);
}
