// Names ModalSuspendLambda.kt uses, imported by name. Its two bodies are copies of the served DataStore's own read
// steps (DataStoreImpl: the update collector and readState), whose owner keeps those members private; the owner is
// named here by the members the bodies call, and the flow and coroutine steps hand on to the served kotlinx.coroutines.
package unnamed.modalsuspendlambda

import androidx.datastore.core.InterProcessCoordinator
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer

/** What the read steps run against: a store with its first-read signal, its coordinator and its read cache. */
interface StreamOwner {
    /** The first read and init, run once; its signal completes when it has run. */
    val readiness: Readiness

    /** The cached read result. */
    val resultState: ResultCache

    /** The coordinator whose update notifications say the stored data changed. */
    fun session(): InterProcessCoordinator

    /** Reads and initialises the store, or rethrows the failure that the first read cached. */
    suspend fun prepare()

    /** Reads the data again and updates the cache (under the file lock when requireLock); returns the new result. */
    suspend fun open(requireLock: Boolean): Any?
}

/** The run-once first read: signal completes when it has run. */
interface Readiness {
    val signal: Any?
}

/** The read cache: its current result. */
interface ResultCache {
    fun currentValue(): Any?
}

/** A signal that completes once (the served CompletableDeferred). */
typealias CompletionSignal = CompletableDeferred<*>

/** A result that stays: the store is closed or failed for good, and is not read again. */
class TerminalResult(@JvmField val error: Throwable)

/** A read that failed with error; version is the data version it was read at (-1: none). */
class ErrorResult(@JvmField val error: Throwable, @JvmField val version: Int)

/** The coordinator's update notifications (InterProcessCoordinator.updateNotifications). */
val InterProcessCoordinator.events: Flow<Unit> by InterProcessCoordinator::updateNotifications

/** Flow.buffer(capacity); -1 is Channel.CONFLATED (conflate). */
fun <T> Flow<T>.withBuffer(capacity: Int): Flow<T> = buffer(capacity)

/**
 * The update collector: on each notification the data is read again unless the cached result is terminal.
 * Written from the served DataStore's own collector (DataStoreImpl.incrementCollector) under the owner's names
 * above, which runModalOther uses the same way; kind 1 is the only kind constructed.
 */
class OwnerEmitter(@JvmField val owner: StreamOwner, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (owner.resultState.currentValue() !is TerminalResult) {
            owner.open(true)
        }
    }
}
