// Text shown for a stored name.
package unnamed

object TextFormat {
    /** The name trimmed; "(Untitled)" when there is none or it is blank. */
    @JvmStatic
    fun displayName(name: String?): String {
        val trimmed = name?.trim()
        return if (trimmed.isNullOrEmpty()) "(Untitled)" else trimmed
    }
}
