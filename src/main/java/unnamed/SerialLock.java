// Mutex that runs one animation block at a time, a new block cancelling the running one; hands on to the served Compose MutatorMutex.
package unnamed;

import androidx.compose.animation.core.MutatePriority;
import androidx.compose.animation.core.MutatorMutex;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SerialLock {
    public final MutatorMutex mutex = new MutatorMutex();

    /** Runs the suspend block under the lock with the default priority (MutatorMutex.mutate). */
    public static Object withLock(SerialLock lock, Function1 block, Continuation continuation) {
        return lock.mutex.mutate(MutatePriority.Default, block, continuation);
    }
}
