// Holder of the string functions the code calls under StringUtils, handing on to kotlin.text.
package unnamed

object StringUtils {
    /** The parts of [text] between the [delimiters]. */
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    /** [text] without leading and trailing whitespace. */
    @JvmStatic
    fun trim(text: String): CharSequence = text.trim()

    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()

    /** At most the first [length] characters of [text]. */
    @JvmStatic
    fun truncate(length: Int, text: String): String = text.take(length)

    /** The lines of [text], split at \n, \r\n and \r (kotlin.text lines). */
    @JvmStatic
    fun lines(text: CharSequence): List<String> = text.lines()
}
