package unnamed

/** String steps that the code calls under this shrunk name. */
object r61 {
    /** The three parts joined, each as its string form. */
    @JvmStatic
    fun m(first: String?, middle: Any?, last: String?): String = first + middle + last
}
