// Signals about the stored connections that the screens and the service watch.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object ConnectionSignals {
    /** Set to true when the connection form saved a connection; a watcher that reloaded sets it back to false. */
    @JvmField
    val connectionsChanged: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
