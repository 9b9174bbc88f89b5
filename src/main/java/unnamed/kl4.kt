package unnamed

/**
 * Snapshot of the running connections for the UI: one slot per connection (name, status text, whether its
 * counters changed), the broadcast time, the recording state and the status text of each connection.
 */
class kl4(count: Int) {
    /** Milliseconds since the broadcast started. */
    @JvmField var a: Long = 0L

    /** Value of the MAIN output at the time of the snapshot. */
    @JvmField var b: Any? = null

    /** A recording runs. */
    @JvmField var c: Boolean = false

    /** String resource of the recording status text. */
    @JvmField var d: Int = 0

    /** Connections are being made or wait for a retry. */
    @JvmField var e: Boolean = false

    /** Status text of each connection, by connection id. */
    @JvmField var f: Map<Long, String>? = null

    /** Connection names, by slot. */
    @JvmField val g: Array<String?> = arrayOfNulls(count)

    /** Statistics text of each connection, by slot. */
    @JvmField val h: Array<String?> = arrayOfNulls(count)

    /** Whether the counters of each connection changed, by slot. */
    @JvmField val i: BooleanArray = BooleanArray(count)

    /** Media is being played into the stream. */
    @JvmField var j: Boolean = false
}
