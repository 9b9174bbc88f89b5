package unnamed

/** A remote API call that did not complete: the request failed or threw before a response was parsed. */
object NoResult : LoadState() {
    override fun toString(): String = "NoResult"
}

/** The server answered with status "error"; message is its "message" field, possibly empty. */
class ApiError(@JvmField val message: String) : LoadState() {
    override fun equals(other: Any?): Boolean = other is ApiError && other.message == message

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "ApiError(message=$message)"
}
