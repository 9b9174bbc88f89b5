// Jobs that ConnectionStatusUpdater launches for a failed connection: kind 9 waits the retry timeout and then opens the connection again.
package unnamed

import com.dorsara.streamer.entity.Connection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

class ConnectionStatusUpdater2(
    private val manager: ConnectionManager,
    private val connection: Connection,
    completion: Any?,
    private val kind: Byte
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val body: suspend () -> Unit = {
            if (kind.toInt() == 9) {
                delay(manager.retryTimeout)
                // The retry runs as a queued task, in turn with the service's other tasks.
                manager.submit { manager.retryConnection(connection) }
            }
        }
        return body.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
