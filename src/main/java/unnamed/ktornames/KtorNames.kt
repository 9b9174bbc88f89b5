// Ktor client types under the names that the decompiled Ktor plugin code of package unnamed gives them.
package unnamed.ktornames

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext

/** An interceptor's view of the request pipeline: proceed() runs the rest, subject is the request being built. */
typealias PipelineStep = PipelineContext<Any, HttpRequestBuilder>
