// Holder of the app's shared log sink.
package unnamed

object LoggerHolder {
    @JvmField
    val logger: ByteTagged = ByteTagged(0.toByte())

    /** The same log sink, under the name the Java callers read it by. */
    @JvmField
    val a: ByteTagged = logger

    /** An info line to the app's log (UvcService). */
    @JvmStatic
    fun logInfo(vararg args: Any?) = ByteTagged.info(*args)

    /** A debug line to the app's log (UvcService). */
    @JvmStatic
    fun logDebug(vararg args: Any?) = ByteTagged.debug(*args)
}
