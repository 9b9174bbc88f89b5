// Library steps and entity getters under the names ConnectionStatusUpdater.kt calls them; it imports each by name.
package unnamed.connectionstatusupdater

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dorsara.streamer.entity.Connection
import java.time.Clock
import java.time.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import unnamed.AppLog
import unnamed.VideoEncoder
import unnamed.basestreamerservice.ServiceLog
import unnamed.basestreamerservice.t61

/** Asks the encoder for a key frame (a sender needs one to resume). */
fun VideoEncoder.reset() = requestSyncFrame()

/** The service's event log. */
val AppLog.main: ServiceLog
    get() = t61.g

/** Writes one message to the event log. */
fun ServiceLog.write(message: String) = b(message)

/** The connection's name, as status texts show it. */
fun Connection.displayName(): String? = name

/** The RTMP authentication mode of the connection. */
fun Connection.authMode(): Int = auth

/** The connection's database id. */
fun Connection.id(): Long = id

/** A time unit, as Durations.of takes it. */
typealias DurationScale = DurationUnit

/** A span in milliseconds expressed in whole units (90000 ms in SECONDS gives 90). */
object Durations {
    fun of(millis: Long, unit: DurationUnit): Long = millis.toDuration(DurationUnit.MILLISECONDS).toLong(unit)
}

/** The first [count] elements of a list. */
object ListUtils {
    fun firstN(count: Int, list: List<*>): List<Any?> = list.take(count)
}

/** The empty list. */
object EmptyItems {
    @JvmField
    val instance: List<Any?> = emptyList()
}

/** The coroutine scope of a lifecycle owner (the service): cancelled when it is destroyed. */
object ScopeProvider {
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}

/** The wall clock, as the connection events take their time stamps from it: instance.state().value is now in epoch milliseconds. */
object SystemClock {
    @JvmField
    val instance: Clock = Clock.systemUTC()
}

fun Clock.state(): Instant = instant()

val Instant.value: Long
    get() = toEpochMilli()
