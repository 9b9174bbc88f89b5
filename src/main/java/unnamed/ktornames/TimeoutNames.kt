// Holders of the Ktor HttpTimeout plugin's names that RequestTimeoutApplier uses: its logger, the engine capability keys, and the handler that stops the timeout job.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed.ktornames

import io.ktor.client.engine.ENGINE_CAPABILITIES_KEY
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.util.logging.Logger
import kotlinx.coroutines.Job

/** The HttpTimeout plugin's logger. */
object RequestTimeouts {
    val logger: Logger = KtorSimpleLogger("io.ktor.client.plugins.HttpTimeout")
}

/** The request attribute that holds the engine capabilities' configs. */
object ContentKeys {
    val key = ENGINE_CAPABILITIES_KEY
}

/** The capability whose config holds a request's timeouts. */
object TimeoutKeys {
    val key = HttpTimeoutCapability
}

/** Completion handler of a request's execution: cancels the request's timeout job once the request ends. */
class TimeoutJobCanceller(private val job: Job, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel(null)
    }
}
