// Signals about the stored layers that the screens and the service watch.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object LayerSignals {
    /**
     * Set to true when a layer was saved in its editor, or layers were deleted or reordered; a watcher that reloaded
     * sets it back to false.
     */
    @JvmField
    val layersChanged: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
