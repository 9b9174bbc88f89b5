package unnamed;

// Loading this class also initializes the shared insets holder
public abstract class ValueHolder4 {
    /**
     * A compile-time constant, so reading it does not run the static block below.
     */
    public static final int zeroValue = 0;
    static {
        // Any use of this class that runs the static block resolves the insets first.
        InsetsHolder.DEFAULT_INSETS.resolve();
    }
}
