// The wall clock and the input-gain setting under the short names BaseStreamerService.kt calls them (c02.a.i().h, rr.o.a(store)).
package unnamed.basestreamerservice

import java.time.Clock
import java.time.Instant
import kotlin.math.pow
import unnamed.AudioSettings
import unnamed.SettingsDataStore

/** The system clock (UTC), as the stream events take their time stamps from it. */
object c02 {
    @JvmField
    val a: Clock = Clock.systemUTC()
}

/** The clock's current instant. */
fun Clock.i(): Instant = instant()

/** An instant in epoch milliseconds. */
val Instant.h: Long
    get() = toEpochMilli()

/** Audio settings: o the input gain. */
object rr {
    @JvmField
    val o: InputGain = InputGain
}

/** The input gain setting as the linear factor the audio input applies (stored in dB: 0 dB gives 1.0, -6 dB about 0.5). */
object InputGain {
    suspend fun a(store: SettingsDataStore): Any = 10.0.pow(AudioSettings.inputGainDbPref.get(store) / 20.0).toFloat()
}

// ---- the stream conditioner (FrameRateMonitor: bitrate adaptation of the running connections) ----

/** The connections the conditioner watches, by streamer connection id. */
@Suppress("UNCHECKED_CAST")
val unnamed.FrameRateMonitor.o: java.util.HashSet<Any?>
    get() = observers as java.util.HashSet<Any?>

/** The loss history of each watched connection, by streamer connection id. */
@Suppress("UNCHECKED_CAST")
val unnamed.FrameRateMonitor.d: java.util.HashMap<Any?, Any?>
    get() = rangeCache as java.util.HashMap<Any?, Any?>

/** The check timer; null while none runs. */
var unnamed.FrameRateMonitor.p: java.util.Timer? by unnamed.FrameRateMonitor::timer

/** The main-thread handler the checks post to. */
val unnamed.FrameRateMonitor.a: android.os.Handler by unnamed.FrameRateMonitor::mainHandler

/** The full (maximum) bitrate the conditioner was started with. */
val unnamed.FrameRateMonitor.g: Int by unnamed.FrameRateMonitor::targetFps

/** Sets the streamer's video bitrate; inferred: a stopped conditioner (no streamer, as a release after a stop finds it) sets none. */
fun unnamed.FrameRateMonitor.j(bitrate: Int) { if (listener != null) recordFrame(bitrate.toLong()) }

/** The bitrate set last. */
var unnamed.FrameRateMonitor.f: Int by unnamed.FrameRateMonitor::frameCount

/** The streamer whose bitrate is adapted; null once stopped. */
var unnamed.FrameRateMonitor.n: unnamed.StreamerBase? by unnamed.FrameRateMonitor::listener

/** The check period in milliseconds. */
fun unnamed.FrameRateMonitor.c(): Long = periodMs

// ---- audio capture ----

/** Starts audio capture: the buffers go to the level listener, the capture states to the owner (the service). */
fun unnamed.StreamerBase.l(listener: unnamed.MultiTypeTask, owner: unnamed.ApiClient) = startAudioCapture(listener, owner)

/** The service as the audio routing task takes it. */
typealias pj4 = unnamed.BaseStreamerService

/** The activity in front (App.currentActivity), null when none is. */
val com.dorsara.streamer.App.j: android.app.Activity? by com.dorsara.streamer.App::currentActivity

/** The microphones the audio input records from (API 29+); null for an input without an AudioRecord of its own. */
fun unnamed.AudioCaptureThread.c(): List<*>? =
    if (this is unnamed.AudioRecorderListener) activeMicrophones else null

/** The service a video input reports its capture states to; null once released, so late reports are dropped. */
var unnamed.VideoStreamBase.a: unnamed.ConnectionManager? by unnamed.VideoStreamBase::owner

/** The service an audio input reports its capture states to; null once released, so late reports are dropped. */
var unnamed.AudioCaptureThread.n: unnamed.ConnectionManager? by unnamed.AudioCaptureThread::mService
