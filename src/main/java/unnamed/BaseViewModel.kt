// Base of the app's view models: a state S in a MutableStateFlow and a queue of events E handled one at a time in viewModelScope.
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * [context] is the application context the view model is built with (the dependency graph hands
 * every view model the app's context). Events sent with [post], [dispatch] or [onEvent], and blocks
 * given to [enqueue], go into one queue and run in order, each after the previous one finished, in
 * viewModelScope; the queue stops when the view model is cleared.
 */
abstract class BaseViewModel<S, E>(val context: Context) : ViewModel() {

    /** The current state; updates go through compareAndSet (or update), so none is lost. */
    @JvmField
    val state: MutableStateFlow<S> = MutableStateFlow(createInitialState())

    /** The state under the name the updating code uses; the same flow as [state]. */
    val stateHolder: MutableStateFlow<S>
        get() = state

    private val queue = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    init {
        viewModelScope.launch {
            for (work in queue) {
                work()
            }
        }
    }

    /** The state before anything happened; called once, while the base is built. */
    abstract fun createInitialState(): S

    /** Handles one event taken from the queue. */
    abstract suspend fun handleAction(event: E)

    /** Queues an event; it is handled after everything queued before it. */
    fun post(event: E) {
        queue.trySend { handleAction(event) }
    }

    /** Queues an event (the UI's name for [post]). */
    fun dispatch(event: E) = post(event)

    /** Queues an event (the UI's name for [post]). */
    fun onEvent(event: E) = post(event)

    /** Queues a block; it runs in turn with the events. */
    fun enqueue(block: suspend () -> Unit) {
        queue.trySend(block)
    }

    /** Queues a block built with the view model (the dependency graph's name for [enqueue]). */
    fun start(block: suspend () -> Unit) = enqueue(block)

    /** Runs a block in viewModelScope at once, beside the queue. */
    fun launch(block: suspend () -> Unit): Job = viewModelScope.launch { block() }

    /** Publishes a value to a signal that other parts of the app watch. */
    fun <T> emitSignal(signal: MutableStateFlow<T>, value: T) {
        signal.value = value
    }

    /** Releases what the view model holds; called when it is cleared. */
    open fun onDispose() {
    }

    override fun onCleared() {
        queue.close()
        onDispose()
    }
}
