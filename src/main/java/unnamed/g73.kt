package unnamed

/** Steps that the code calls under this shrunk name. */
object g73 {
    /** The string read as a decimal Int, or the fallback when it isn't one. */
    @JvmStatic
    fun M(fallback: Int, text: String): Int = text.toIntOrNull() ?: fallback

    /** A connection URL of NDI: its scheme is ndi. */
    @JvmStatic
    fun B(url: String?): Boolean = url != null && url.startsWith("ndi://", ignoreCase = true)

    /** The text shown for a possibly missing name: the name, or "" when there is none. */
    @JvmStatic
    fun O(text: String?): String = text ?: ""
}
