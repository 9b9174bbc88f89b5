/*
 * Gates a suspending waiter on two close flags by using a mutex as a signal, while forwarding
 * every Density member to the delegate. awaitAndReset takes the lock and clears both flags, and
 * closeInput or closeOutput then sets its flag and releases the lock, which wakes
 * awaitInputClosed.
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

class DelegatingFlowGate(private val delegate: Density) : Density by delegate {
    private val channel = Mutex()
    private var inputClosed = false
    private var outputClosed = false

    fun closeOutput() {
        outputClosed = true
        if (channel.isLocked) {
            channel.unlock()
        }
    }

    fun closeInput() {
        inputClosed = true
        if (channel.isLocked) {
            channel.unlock()
        }
    }

    suspend fun awaitAndReset() {
        // Suspends until a previous close has released the lock.
        channel.lock()
        inputClosed = false
        outputClosed = false
    }

    // Waits until either flag has been set and reports whether the input was closed.
    suspend fun awaitInputClosed(): Boolean {
        if (!inputClosed && !outputClosed) {
            channel.lock()
            channel.unlock()
        }
        return inputClosed
    }
}
