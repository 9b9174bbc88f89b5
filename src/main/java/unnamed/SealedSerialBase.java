package unnamed;

@z34(with = b42.class)
public abstract class SealedSerialBase {
    /**
     * Single companion instance, created once when the class loads.
     */
    public static final w32 Companion = new w32();
}
