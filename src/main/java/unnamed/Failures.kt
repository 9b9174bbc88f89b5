package unnamed

/** Throwing steps that the code calls under this name. */
object Failures {
    /** Throws IllegalArgumentException with the message. */
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** Throws IllegalStateException with the message. */
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    /** Throws NoWhenBranchMatchedException: a when over all values met none of them. */
    @JvmStatic
    fun unexpected(): Nothing = throw NoWhenBranchMatchedException()
}
