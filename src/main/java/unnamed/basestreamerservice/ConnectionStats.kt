// Per-connection statistics that BaseStreamerService keeps for each live connection and turns into the notification and UI text.
package unnamed.basestreamerservice

/** Counters of one connection, refreshed by BaseStreamerService.updateConnectionStats. */
class ConnectionStats {
    /** When the counters were last taken (System.currentTimeMillis). */
    @JvmField var a: Long = 0L

    /** Bytes sent up to the last update. */
    @JvmField var b: Long = 0L

    /** Bitrate since the update before, in bits per second. */
    @JvmField var c: Long = 0L

    /** A tracked loss counter changed in the last update (the connection has trouble). */
    @JvmField var d: Boolean = false

    /** Listeners of an SRT listener-mode sender; below 0 when the sender has none. */
    @JvmField var e: Int = 0

    /** RTMP: the third counter the sender reports. */
    @JvmField var f: Long = 0L

    /** RTMP: the second counter the sender reports. */
    @JvmField var g: Long = 0L

    /** SRT: packets dropped by the sender. */
    @JvmField var h: Int = 0

    /** Audio-only output: the second packet counter. */
    @JvmField var i: Long = 0L

    /** Audio-only output: the first packet counter. */
    @JvmField var j: Long = 0L
}

/** The per-connection statistics under the short name BaseStreamerService.kt uses. */
typealias fh0 = ConnectionStats
