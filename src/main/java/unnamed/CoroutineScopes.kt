// Keys of the coroutine context elements that the code names: the frame clock's is Compose's MonotonicFrameClock key.
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext

object CoroutineScopes {
    val clockKey: CoroutineContext.Key<*>
        get() = MonotonicFrameClock.Key
}
