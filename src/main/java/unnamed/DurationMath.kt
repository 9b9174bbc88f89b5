package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit

/** Duration arithmetic that the code calls under this name (kotlin.time). */
object DurationMath {
    /** The whole number of the unit in the duration. */
    @JvmStatic
    @JvmName("toLong")
    fun toLong(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)
}
