// A request being built, seen as a sent HttpRequest (Ktor's HttpCallValidator does the same for its exception handlers); it has no call yet.
package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes

class WrappedRequest(private val builder: HttpRequestBuilder) : HttpRequest {
    override val call: HttpClientCall
        get() = throw IllegalStateException("Call is not initialized")
    override val method: HttpMethod = builder.method
    override val url: Url = builder.url.build()
    override val attributes: Attributes = builder.attributes
    override val headers: Headers = builder.headers.build()
    override val content: OutgoingContent
        get() = builder.body as? OutgoingContent
            ?: throw IllegalStateException("Content was not transformed to OutgoingContent yet. Current body is ${builder.body}")
}
