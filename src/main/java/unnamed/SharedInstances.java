/*
 * Process-wide holders: a lazy value built from CodecConfig kind 9 on first access, and a
 * coroutine Mutex created unlocked.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public abstract class SharedInstances {
    public static final Lazy dataStore = LazyKt.lazy(new CodecConfig((byte) 9));
    public static final Mutex cache = MutexKt.Mutex(false);
}
