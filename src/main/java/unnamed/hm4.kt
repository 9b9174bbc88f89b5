package unnamed

/** kotlin.text steps that the code calls under this shrunk name, each handing on to the stdlib function. */
object hm4 {
    /** isBlank */
    @JvmStatic
    fun m0(text: CharSequence): Boolean = text.isBlank()

    /** startsWith(prefix, ignoreCase) */
    @JvmStatic
    fun d0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** trim */
    @JvmStatic
    fun G0(text: CharSequence): CharSequence = text.trim()

    /** removeRange(start, end): the text without that range (formatTemplate: "r16" less its letter is "16") */
    @JvmStatic
    fun s0(text: CharSequence, start: Int, end: Int): CharSequence = text.removeRange(start, end)

    /** removeSuffix */
    @JvmStatic
    fun t0(text: String, suffix: CharSequence): String = text.removeSuffix(suffix)

    /** split on any of the delimiters */
    @JvmStatic
    fun y0(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    /** split on any of the characters */
    @JvmStatic
    fun x0(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)

    @JvmStatic
    fun split(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
}
