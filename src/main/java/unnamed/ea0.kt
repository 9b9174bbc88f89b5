package unnamed

/** kotlin.collections steps that the code calls under this shrunk name, each handing on to the stdlib function. */
object ea0 {
    /** first */
    @JvmStatic
    fun D0(list: List<*>): Any? = list.first()

    /** last */
    @JvmStatic
    fun J0(list: List<*>): Any? = list.last()

    /** firstOrNull */
    @JvmStatic
    fun E0(list: List<*>): Any? = list.firstOrNull()

    /** drop(1) */
    @JvmStatic
    fun A0(items: Iterable<*>): List<Any?> = items.drop(1)

    /** dropLast(1) */
    @JvmStatic
    fun B0(list: List<*>): List<Any?> = list.dropLast(1)

    /** plus: the elements of both, in a new list */
    @JvmStatic
    fun <T> O0(first: Collection<T>, second: Iterable<T>): ArrayList<T> {
        val result = ArrayList<T>(first.size + if (second is Collection<*>) second.size else 10)
        result.addAll(first)
        result.addAll(second)
        return result
    }

    /**
     * joinToString with the defaults for the arguments whose mask bit is set: bit 1 the separator, 2 the prefix,
     * 4 the postfix, 32 the transform.
     */
    @JvmStatic
    fun I0(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
           transform: Function1<Any?, Any?>?, mask: Int): String =
        items.joinToString(
            if (mask and 1 != 0) ", " else separator!!,
            if (mask and 2 != 0) "" else prefix!!,
            if (mask and 4 != 0) "" else postfix!!,
            transform = if (mask and 32 != 0 || transform == null) null else { item -> transform(item) as CharSequence }
        )
}
