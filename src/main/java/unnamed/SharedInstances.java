package unnamed;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class SharedInstances {
    public static final Lazy dataStore = LazyKt.lazy(new CodecConfig((byte) 9));
    /**
     * One static instance, so every caller shares the same mutex.
     */
    public static final Mutex cache = new Mutex();
}
