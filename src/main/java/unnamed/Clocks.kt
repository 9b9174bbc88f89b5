// The clock the streamer screen reads the time from (SystemClockSource: the wall clock).
package unnamed

fun interface ClockSource {
    fun millis(): Long
}

object SystemClockSource : ClockSource {
    override fun millis(): Long = System.currentTimeMillis()
}

object Clocks {
    /** The system's wall clock (the stdlib's Clock.System), read by the licence parser. */
    @JvmField
    @OptIn(kotlin.time.ExperimentalTime::class)
    val system: kotlin.time.Clock = kotlin.time.Clock.System

    @JvmStatic
    fun millis(source: ClockSource): Long = source.millis()
}
