/*
 * Runs the next pipeline step and passes any thrown error to handler, which returns a replacement
 * to rethrow or null to swallow it. mode sets what the handler receives as context: 0 builds a
 * request from the builder, and other values wrap it in WrappedRequest.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.request.HttpRequestBuilder as RequestSubject
import unnamed.ktornames.PipelineStep

internal class ExceptionHandlingCollector(
    private val mode: Byte,
    private val handler: suspend (Any, Throwable) -> Throwable?,
) {
    suspend operator fun invoke(upstream: PipelineStep) {
        when (mode.toInt()) {
            0 -> try {
                upstream.proceed()
            } catch (cause: Throwable) {
                val ctx = (upstream.subject as RequestBuilder).build()
                val handled = handler(ctx, cause)
                // A null result swallows the failure, so invoke returns normally.
                if (handled != null) throw handled
            }

            else -> try {
                upstream.proceed()
            } catch (cause: Throwable) {
                val ctx = WrappedRequest(upstream.subject as RequestSubject)
                val handled = handler(ctx, cause)
                if (handled != null) throw handled
            }
        }
    }
}
