// Names that ProbeRunner (the audio settings' collectors) uses, each handing on to the served kotlinx.coroutines flows,
// DataStore and the app's settings store.
package unnamed.proberunner

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.AppDataStore
import unnamed.BaseViewModel
import unnamed.SettingsDataStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The settings store as the collectors cast it (the served DataStore of Preferences). */
typealias DataSource = DataStore<Preferences>

/** collect for code that carries its continuation itself: the collection runs as a coroutine that completes sk. */
fun <T> Flow<T>.collect(collector: FlowCollector<in T>, sk: Continuation<*>): Any? {
    val flow = this
    @Suppress("UNCHECKED_CAST")
    return (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(sk as Continuation<Unit>)
}

/** The flow a collector reads ([PrefWatch][unnamed.AudioSettingsLoader.PrefWatch]'s name): a state flow is its own. */
val <T> StateFlow<T>.handler: Flow<T> get() = this

/**
 * Where a view model's settings live: [owner] is the context it was built with (inferred from ProbeRunner's
 * preferences.owner.dataStore, which reads the settings store of that context).
 */
class SettingsSource(@JvmField val owner: Context)

/** The view model's settings source (inferred, see [SettingsSource]). */
val BaseViewModel<*, *>.preferences: SettingsSource get() = SettingsSource(context)

/** The settings store of a context (the name of the preferencesDataStore delegate): the app's one store. */
val Context.dataStore: SettingsDataStore get() = AppDataStore.of(this)

/**
 * The merged flow operators, by kind. Kind 26 is catch: upstream's failures go to handler, a decompiled suspend
 * block taking (collector, error, continuation) (ErrorRethrower: an I/O failure emits empty preferences, any other
 * is rethrown). The last argument is not read (inferred from ProbeRunner, the only caller, which passes false).
 */
class Decoder(
    private val kind: Int,
    private val upstream: Flow<Any?>,
    private val handler: Function3<Any?, Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind != 26) throw IllegalStateException("flow operator kind $kind")
        upstream.catch { e ->
            val target = this
            suspendCoroutineUninterceptedOrReturn<Any?> { handler.invoke(target, e, it) }
        }.collect(collector)
    }
}

/** A setting's value from each stored preferences: the value under [key], or [defaultValue] while none is stored. */
class ProbeRequest<T : Any>(
    private val upstream: Flow<Any?>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.map { (it as Preferences)[key] ?: defaultValue }.collect(collector)
    }
}

/** The sharing policy that stops [stopTimeoutMillis] after the last collector leaves (SharingStarted.WhileSubscribed). */
@Suppress("FunctionName")
fun SubscriptionTimeout(stopTimeoutMillis: Long, replayExpirationMillis: Long): SharingStarted =
    SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)

/** The flow helpers as the collectors call them: stateIn is the served Flow.stateIn. */
object AsyncLauncher {
    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)
}
