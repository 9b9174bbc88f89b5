// Holder of the number parsing the streamer screen calls, handing on to IntParser.
package unnamed

object ParseUtils {
    /** The text as an int, or [defaultValue] when it is null or not a decimal int. */
    @JvmStatic
    fun parseInt(defaultValue: Int, text: String?): Int = IntParser.parseOrDefault(defaultValue, text)
}
