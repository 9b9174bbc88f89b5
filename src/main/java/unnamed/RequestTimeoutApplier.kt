/*
 * Applies client-wide timeout defaults to an outgoing request and then passes the request on to
 * the scope's handler. invoke copies the three configured timeouts into a fresh instance, stores
 * the ContextProvider and RequestBuilder in fields, and starts invokeSuspend. invokeSuspend reads
 * those fields, fills any timeout the request has not set itself, may start a request-timeout job,
 * clears the fields and calls handler.execute. If that call suspends, the later resumption only
 * returns or rethrows its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import io.ktor.client.plugins.HttpTimeoutConfig as TimeoutConfig
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import unnamed.ktornames.ContentKeys
import unnamed.ktornames.RequestTimeouts
import unnamed.ktornames.TimeoutJobCanceller as RequestJob
import unnamed.ktornames.TimeoutKeys
import unnamed.ktornames.TimeoutKiller as ScopeLauncher

/// idle timeout is always enforced even in websocket.
internal class RequestTimeoutApplier(
    val requestTimeout: Long?,
    val connectTimeout: Long?,
    val idleTimeout: Long?,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Marks that the request has been handed to the handler; a resumption then just unwraps the
     * result.
     */
    var invoked = false
    /**
     * Both fields are set by invoke before invokeSuspend runs; request is read with !! below, so
     * it must not be null.
     */
    var scope: ContextProvider? = null
    var request: RequestBuilder? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (invoked) {
            if (invoked) {
                return result.getOrThrow()
            }
            error("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        val scope: ContextProvider? = this.scope
        val logger = RequestTimeouts.logger
        val request: RequestBuilder = this.request!!
        val sch = request.url.protocol.name
        // Only the URL protocol name decides this; request timeouts are skipped for ws and wss.
        val isWs = sch == "ws" || sch == "wss"
        val rtz = request.attributes.getOrNull(ContentKeys.key) as Map<*, *>?
        var timeouts = rtz?.get(TimeoutKeys.key) as TimeoutConfig?
        val idle = idleTimeout
        val connect = connectTimeout
        val req = requestTimeout
        // A new config is attached only when none exists and at least one timeout would apply; a
        // websocket request with only requestTimeout configured gets nothing attached.
        if (timeouts == null && ((!isWs && req != null) || connect != null || idle != null))
            request.setCapability(TimeoutKeys.key, TimeoutConfig().also { timeouts = it })
        // Values already on the request win: with requestTimeout 10000 here and 2000 on the
        // request, 2000 stays.
        timeouts?.also {
            it.connectTimeoutMillis = it.connectTimeoutMillis ?: connect
            it.socketTimeoutMillis = it.socketTimeoutMillis ?: idle
            if (!isWs) {
                it.requestTimeoutMillis = it.requestTimeoutMillis ?: req
                // Long.MAX_VALUE means no timer; any other value launches a request-timeout job in
                // scope, and a RequestJob wrapping that job is registered for completion of the
                // request's execution context.
                it.requestTimeoutMillis?.takeUnless { it == Long.MAX_VALUE }?.also { io ->
                    val d = request.executionContext
                    d.invokeOnCompletion(
                        RequestJob(
                            CoroutineLauncher.launch(
                                scope!!,
                                JobName("request-timeout"),
                                null,
                                ScopeLauncher(io, request, d, null, 19),
                                2,
                            ),
                            1,
                        )
                    )
                }
            }
        }
        // Fields are cleared before handing off; the locals captured above keep the values for the
        // call below.
        this.scope = null
        this.request = null
        invoked = true
        // execute runs with this as its continuation; if it finishes without suspending, its value
        // is returned directly.
        val executed = scope!!.handler::execute.startCoroutineUninterceptedOrReturn(request, this)
        if (executed === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return executed
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 must be a ContextProvider, p2 a RequestBuilder and p3 the continuation; any other
        // type throws ClassCastException.
        val applier = RequestTimeoutApplier(requestTimeout, connectTimeout, idleTimeout, p3 as Continuation<Any?>)
        applier.scope = p1 as ContextProvider
        applier.request = p2 as RequestBuilder
        return applier.invokeSuspend(Result.success(Unit))
    }

}
