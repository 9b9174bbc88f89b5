// Holder of the failure a `when` without a matching branch ends in, handing on to kotlin.NoWhenBranchMatchedException.
package unnamed

object WhenErrors {
    /** Throws NoWhenBranchMatchedException. */
    @JvmStatic
    fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}
