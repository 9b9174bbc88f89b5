package unnamed;

public abstract class SharedInstances {
    public static final LazyValue dataStore = new LazyValue(new CodecConfig((byte) 9));
    /**
     * One static instance, so every caller shares the same mutex.
     */
    public static final Mutex cache = new Mutex();
}
