// Jobs that ConnectionStatusUpdater launches for a failed connection: kind 9 waits the retry timeout, counting the status text's retry time down, and then opens the connection again.
package unnamed

import com.dorsara.streamer.entity.Connection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import java.util.Locale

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
                // Inferred: the status text's retry time ("… 00:03", from ConnectionStatusUpdater) counts down a
                // second at a time while the connection waits; the stats pass shows the text as it stands.
                var left = manager.retryTimeout
                while (left > 0L) {
                    val step = minOf(left, 1000L)
                    delay(step)
                    left -= step
                    val seconds = (left + 999L) / 1000L
                    manager.submit {
                        val text = manager.statusMessages[connection.id]
                        if (text != null) {
                            manager.statusMessages[connection.id] = text.replace(Regex("\\d{2}:\\d{2}$"),
                                String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60))
                        }
                    }
                }
                // The retry runs as a queued task, in turn with the service's other tasks.
                manager.submit { manager.retryConnection(connection) }
            }
        }
        return body.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
