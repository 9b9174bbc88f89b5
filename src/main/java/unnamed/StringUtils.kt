// Holder of the string functions the code calls under StringUtils, handing on to kotlin.text.
package unnamed

object StringUtils {
    /** The parts of [text] between the [delimiters]. */
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)
}
