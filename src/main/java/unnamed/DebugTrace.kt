// Holder of the screens' trace log: a log sink like LoggerHolder's (its lines go through ByteTagged's shared sinks).
package unnamed

object DebugTrace {
    @JvmField
    val logger: ByteTagged = ByteTagged(0.toByte())
}
