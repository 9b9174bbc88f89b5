// The sender that a send interceptor hands a request on to (Ktor's HttpSend Sender).
package unnamed

interface TaskHandler {
    suspend fun execute(request: Any?): Any?
}
