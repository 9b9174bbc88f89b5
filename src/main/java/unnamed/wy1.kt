package unnamed

/** The failed-precondition step that the code calls under this shrunk name: throws IllegalArgumentException. */
object wy1 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun checkArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
