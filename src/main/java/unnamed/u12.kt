package unnamed

/** Kotlin's Intrinsics steps that the code calls under this shrunk name. */
object u12 {
    /** areEqual: both null, or equal by equals */
    @JvmStatic
    fun h(first: Any?, second: Any?): Boolean = first == second
}
