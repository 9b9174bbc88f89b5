// Holder of the response check of Ktor's HttpCallValidator: runs each response validator on the response.
package unnamed

import io.ktor.client.statement.HttpResponse

object ListCollector {
    /** Each validator is a suspend (HttpResponse) -> Unit; one that throws fails the call. */
    @Suppress("UNCHECKED_CAST")
    suspend fun validate(validators: List<Any?>, response: HttpResponse) {
        for (validator in validators) {
            (validator as suspend (HttpResponse) -> Unit).invoke(response)
        }
    }
}
