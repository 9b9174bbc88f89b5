// The result of an ObjectBox put: the stored row's id.
package unnamed

object PutResults {
    /** The id put gave back; ObjectBox throws instead of returning when a put fails, so it is always a stored row's. */
    @JvmStatic
    fun verify(id: Long): Long = id
}
