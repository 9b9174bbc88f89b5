// The waits for the next frame of a frame clock (Compose's BroadcastFrameClock awaiters): the first wait of a frame calls the clock's new-awaiters action.
package unnamed

class CallbackRegistry(val kind: Byte) {
    val lock = Any()
    val pending = ArrayList<PendingCallback>()

    /** Adds the wait; when none waited before, [onNewAwaiters] runs. The wait is its own handle. */
    fun register(callback: PendingCallback, onNewAwaiters: ActionSupplier): PendingCallback {
        val first: Boolean
        synchronized(lock) {
            first = pending.isEmpty()
            pending.add(callback)
            callback.registry = this
        }
        if (first) onNewAwaiters.invoke()
        return callback
    }

    fun remove(callback: PendingCallback) {
        synchronized(lock) { pending.remove(callback) }
    }
}
