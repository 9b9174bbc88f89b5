/*
 * Exposes kotlinx.coroutines' Default and IO dispatchers as constants; dispatcher is the same
 * object as DEFAULT, under a second name.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers that the app names. */
public final class Dispatchers2 {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher dispatcher = DEFAULT;

    private Dispatchers2() {
    }
}
