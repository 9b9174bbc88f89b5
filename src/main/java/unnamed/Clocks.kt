// The clock the streamer screen reads the time from (SystemClockSource: the wall clock).
package unnamed

fun interface ClockSource {
    fun millis(): Long
}

object SystemClockSource : ClockSource {
    override fun millis(): Long = System.currentTimeMillis()
}

object Clocks {
    @JvmStatic
    fun millis(source: ClockSource): Long = source.millis()
}
