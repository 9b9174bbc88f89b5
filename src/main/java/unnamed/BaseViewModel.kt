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
    val stateHolder: MutableStateFlow<S> by this::state

    /** The state as the Java state updaters hold it (StateUpdater reads _state); hands on to [state]. */
    @JvmField
    val _state: unnamed.stateupdater.jf4 = unnamed.stateupdater.jf4(state)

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

    /** Stores [value] for [pref] in the settings store (a screen's toggle applying its new value). */
    suspend fun <T : Any> applyResult(pref: Pref<T>, value: T) = pref.set(store, value)

    override fun onCleared() {
        queue.close()
        onDispose()
    }
}

// ---- Settings helpers: the view models read and write the app's settings store through these. ----

/** The app's settings store (Preferences DataStore), shared by every view model. */
val BaseViewModel<*, *>.store: SettingsDataStore
    get() = AppDataStore.of(context)

/** The settings store under the name the codec view models pass to read(). */
val BaseViewModel<*, *>.scope: SettingsDataStore by BaseViewModel<*, *>::store

/** Stores [value] for [pref]. */
suspend fun <T : Any> BaseViewModel<*, *>.setSetting(pref: Pref<T>, value: T) = pref.set(store, value)

suspend fun BaseViewModel<*, *>.setBooleanSetting(pref: Pref<Boolean>, value: Boolean) = setSetting(pref, value)

suspend fun BaseViewModel<*, *>.setStringSetting(pref: Pref<String>, value: String) = setSetting(pref, value)

suspend fun BaseViewModel<*, *>.setIntSetting(pref: Pref<Int>, value: Int) = setSetting(pref, value)

/** Stores the opposite of the boolean's current value (its default while nothing is stored). */
suspend fun BaseViewModel<*, *>.toggleBooleanSetting(pref: Pref<Boolean>) {
    store.updateData { prefs ->
        prefs.toMutablePreferences().apply { this[pref.key] = !(prefs[pref.key] ?: pref.defaultValue) }
    }
}

/** The overlay screens' name for [toggleBooleanSetting]. */
suspend fun BaseViewModel<*, *>.toggleFlag(pref: Pref<Boolean>) = toggleBooleanSetting(pref)

/** Removes the stored value, so the setting reads as its default again. */
suspend fun BaseViewModel<*, *>.clearSetting(pref: Pref<*>) {
    store.updateData { prefs -> prefs.toMutablePreferences().apply { remove(pref.key) } }
}

/** Resets a string setting to its default by removing the stored value. */
suspend fun BaseViewModel<*, *>.resetStringSetting(pref: Pref<String>) = clearSetting(pref)
