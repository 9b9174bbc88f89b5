package unnamed;

/**
 * defaults is built once, when this class initializes, from PrimaryDefault.value.
 */
public abstract class DefaultConfig {
    public static final ConfigSpec defaults = new ConfigSpec(new SpecSource(PrimaryDefault.value), 1, 31, null, 56);

    static {
        // reads the other default holders; the values are not used
        int tertiary = TertiaryDefault.value;
        // Reading these fields makes their classes initialize together with this one, unless they
        // are compile-time constants.
        int secondary = SecondaryDefault.value;
    }
}
