package unnamed

import io.ktor.client.call.HttpClientCall as ValueProvider
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import kotlinx.coroutines.flow.FlowCollector

// Suspend lambda bodies that pass a computed value on to a collector or validator
object ChainedSuspendLambda {
    suspend fun chainFirst(flow: FlowCollector<Any?>, function: suspend (Any?) -> Any?, value: Any?) {
        val result = function(value)
        flow.emit(result)
    }

    suspend fun chainSecond(flow: FlowCollector<Any?>, function: TripleArgFunction, values: Array<Any?>) {
        // Only the first two entries of values are passed on. The array must hold at least two
        // elements.
        val result = function.invoke(values[0], values[1])
        flow.emit(result)
    }

    // Executes the request, checks its response against the list and returns the result
    suspend fun chainThird(context: ContextProvider, requestBuilder: RequestBuilder, list: List<Any?>): ValueProvider {
        val result = context.handler.execute(requestBuilder)
        // The cast throws if the handler returns anything other than a ValueProvider.
        val call = result as ValueProvider
        val response = call.response
        // The response is validated before the call is returned, so a failed check never hands
        // back the call.
        ListCollector.validate(list, response)
        return call
    }
}
