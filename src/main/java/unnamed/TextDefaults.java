/*
 * Holds DEFAULT_FLAGS, which the static initializer fixes at 0.
 */
package unnamed;

public abstract class TextDefaults {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        System.lineSeparator().getClass();
    }
}
