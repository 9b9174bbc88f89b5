// The connections list's background tasks (ActionDispatcher kind 23 launches kinds 0 to 2 in ConnectionsStore's scope on the IO dispatcher): each keeps one part of ConnectionsState in step with what is stored, through ProcessorAction's collector of the same kind.
package unnamed

import com.dorsara.streamer.entity.Connection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.Continuation
import unnamed.tunerviewmodel.observe

/**
 * [completion] and [kind] are the decompiled lambda's constructor arguments. Inferred from ProcessorAction (kind 0
 * writes the connections list, kind 1 the count that may be active, kind 2 a boolean) and ConnectionsState's fields:
 * kind 0 observes every stored Connection ordered by name (ObjectBox delivers the list at once, then after each change
 * to the box), kind 1 the conn_max setting (ConnectionSettings.connMax, "how many connections may be active at once").
 */
class StoreTask(
    private val store: ConnectionsStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = ProcessorAction(store, kind) as FlowCollector<Any?>
        when (kind.toInt()) {
            0 -> StreamerUtils.boxStore.boxFor(Connection::class.java).query()
                .order(ConnectionDescriptor.nameField)
                .build()
                .updates()
                .collect(collector)
            1 -> ConnectionSettings.connMax.observe(store.store).distinctUntilChanged().collect(collector)
            else -> {
                // Inferred: kind 2 fed a boolean setting into ConnectionsState.option, which no screen reads and no
                // caller names, so which setting it was is not known; nothing is collected for it.
            }
        }
    }
}

/** The query's results: ObjectBox delivers them at once, then after each change to the box. */
fun <T> io.objectbox.query.Query<T>.updates() = callbackFlow<List<T>> {
    val subscription = subscribe().observer { results -> trySend(results) }
    awaitClose { subscription.cancel() }
}
