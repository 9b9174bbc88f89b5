// Queued service task for a state change that a sender posts itself (kind 1 of StateChangeRunnable): hands it to
// the service's onConnectionStateChanged hook.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ConnectionErrorUpdater(
    val manager: ConnectionManager,
    val connectionId: Int,
    val state: ConnectionState2,
    val result: ConnectResult,
    completion: Continuation<Any?>?
) : Function1<Any?, Any?> {

    private val body: suspend () -> Unit = {
        manager.onConnectionStateChanged(connectionId, state, result)
    }

    /** Runs the body with the continuation that the task loop passes. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Any?): Any? =
        body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
