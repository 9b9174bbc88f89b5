package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.awaitCancellation

/** Duration and waiting steps that the code calls under this name (kotlin.time and kotlinx.coroutines). */
object DurationFactory {
    @JvmStatic
    @JvmName("toDuration")
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic
    @JvmName("toDuration")
    fun toDuration(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

    /** Waits the given number of milliseconds. */
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** Suspends until the coroutine is cancelled. */
    @JvmStatic
    suspend fun suspendCall(): Nothing = awaitCancellation()

    /** The text as a CharSequence (what AutofillValue.forText takes). */
    @JvmStatic
    fun asCharSequence(text: CharSequence): CharSequence = text
}
