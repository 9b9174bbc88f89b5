// The streaming service's event bus: stream events (a connection created, its stats, the connections released) go one by one, in order, to the licence manager (StreamerSettings.handleEvent), which reports them as stream sessions.
package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ServiceEventBus {

    /** The bus's own scope; the service cancels it when it stops. */
    @JvmField
    val d: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Events waiting for delivery, in the order they were posted. */
    private val events = Channel<UiAndUriUtils>(Channel.UNLIMITED)

    /** The delivery job; null once the service has shut the bus down. */
    @JvmField
    var i: Job? = d.launch {
        for (event in events) {
            // A failed report is logged and the next event still goes out.
            try {
                ConnectionFeatureGate.licenseHolder.value.handleEvent(event)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("Streamer", "Stream event not reported: " + e)
            }
        }
    }

    /** Posts an event; it is delivered after every event posted before it. */
    fun a(event: UiAndUriUtils) {
        events.trySend(event)
    }

    /** Posts an event (the name ConnectionStatusUpdater posts connection failures by). */
    fun offer(event: UiAndUriUtils): Boolean = events.trySend(event).isSuccess
}
