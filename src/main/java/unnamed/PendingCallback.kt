// One wait for the next frame (Compose's BroadcastFrameClock FrameAwaiter): the frame callback and the continuation it resumes.
package unnamed

import kotlinx.coroutines.CancellableContinuation

class PendingCallback {
    var continuation: CancellableContinuation<Any?>? = null
    var onFrame: ValueCallback? = null

    /** The registry that holds this wait, once registered. */
    var registry: CallbackRegistry? = null

    /** Drops the wait from its registry. */
    fun cancel() {
        registry?.remove(this)
    }
}
