// Served library types and StreamerBase members under the short names BaseStreamerService.kt calls them.
// BaseStreamerService.kt imports each by name, so the same short names elsewhere in package unnamed are not affected.
package unnamed.basestreamerservice

import android.app.Notification
import android.app.PendingIntent
import android.media.AudioDeviceInfo
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.first
import unnamed.BaseStreamerService
import unnamed.StreamerBase
import unnamed.bj4
import unnamed.cj4

// ---- ObjectBox, channels, notifications ----

/** Id of the service's foreground notification (the id startForeground posts it under). */
const val FOREGROUND_NOTIFICATION_ID = 101

/** Reposts the foreground notification with new content. */
fun NotificationManagerCompat.a(notification: Notification) = notify(FOREGROUND_NOTIFICATION_ID, notification)

// ---- kotlinx.coroutines ----

/** Job.cancel under its shrunk name. */
fun Job.f(cause: CancellationException?) = cancel(cause)

/** trySend under its shrunk name; the task channel is unlimited, so the job is always taken. */
fun <E> SendChannel<E>.k(element: E) = trySend(element)

/** Channel factory under its shrunk name: mask bits 2 and 4 take the defaults for overflow and undelivered handler. */
object ul5 {
    @JvmStatic
    fun c(capacity: Int, mask: Int, onUndeliveredElement: ((Any?) -> Unit)?): Channel<Any?> =
        if (mask and 4 != 0) Channel(capacity) else Channel(capacity, onUndeliveredElement = onUndeliveredElement)
}

/** Debug log calls that the shrunk build merged into one holder; their messages were dropped. */
object h21 {
    @JvmStatic
    fun c() {
    }

    @JvmStatic
    fun e() {
    }

    @JvmStatic
    fun l() {
    }

    @JvmStatic
    fun m() {
    }
}

/** A coroutine block as the launch step (tl5.B) takes it. */
@Suppress("UNCHECKED_CAST")
private fun block(body: suspend CoroutineScope.() -> Unit): Function2<Any?, Any?, Any?> =
    body as Function2<Any?, Any?, Any?>

/** Runs a task given as a decompiled suspend function (invoke with the continuation last). */
suspend fun runTask(task: Function1<Any?, Any?>): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> task.invoke(continuation) }

/** The task loop: takes the queued lazy jobs one by one, starting each and waiting for it to end. */
fun lk(channel: ReceiveChannel<Any?>, completion: Any?, kind: Byte): Function2<Any?, Any?, Any?> = block {
    for (job in channel) {
        (job as Job).join()
    }
}

/** The body of a queued task job: runs the task. */
fun kk(task: Function1<Any?, Any?>, completion: Any?, kind: Byte): Function2<Any?, Any?, Any?> = block {
    runTask(task)
}

/** The body of a queued command job: hands the command to the service. */
fun uw2(service: BaseStreamerService, command: Any, completion: Any?, kind: Byte): Function2<Any?, Any?, Any?> =
    block {
        service.handleCommand(command)
    }

/** Lazy value under its shrunk name (SynchronizedLazyImpl). */
fun jr4(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)

/** Initial states of the service's flows: kind 1 the UI state, kind 2 the notification state. */
fun h24(kind: Byte): () -> Any? = {
    if (kind == 1.toByte()) bj4() else cj4()
}

/** A count of the unit as a duration, in whole milliseconds (3 SECONDS gives 3000), under its shrunk name. */
object gj5 {
    @JvmStatic
    fun K(value: Int, unit: DurationUnit): Long = value.toDuration(unit).inWholeMilliseconds
}

// ---- NotificationCompat ----

/** The Builder's public fields and steps under their shrunk names. */
val NotificationCompat.Builder.b: ArrayList<NotificationCompat.Action> by NotificationCompat.Builder::mActions

/** The notification the builder makes, seen through its time stamp and small icon. */
val NotificationCompat.Builder.p: BuiltNotification
    get() = BuiltNotification(this)

class BuiltNotification(private val builder: NotificationCompat.Builder) {
    var `when`: Long
        get() = builder.build().`when`
        set(value) {
            builder.setWhen(value)
        }

    var icon: Int
        get() = builder.build().icon
        set(value) {
            builder.setSmallIcon(value)
        }
}

var NotificationCompat.Builder.g: PendingIntent?
    get() = build().contentIntent
    set(value) {
        setContentIntent(value)
    }

fun NotificationCompat.Builder.e(style: NotificationCompat.Style?): NotificationCompat.Builder = setStyle(style)

fun NotificationCompat.Builder.d(text: CharSequence?): NotificationCompat.Builder = setContentText(text)

fun NotificationCompat.Builder.b(): Notification = build()

/** The Builder's static step: text cut to the length a notification keeps (5120 characters). */
object BuilderSteps {
    private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

    @JvmStatic
    fun c(text: CharSequence?): CharSequence? =
        if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
}

/** NotificationCompat.Builder's statics, reached as gx2.c(...). */
val gx2: BuilderSteps = BuilderSteps

/** The action's title. */
var NotificationCompat.Action.e: CharSequence? by NotificationCompat.Action::title

/** Big-text style whose text is set through [j]. */
class BigText : NotificationCompat.BigTextStyle() {
    var j: CharSequence? = null
        set(value) {
            field = value
            bigText(value)
        }
}

/** The notification style the service posts: big text. */
fun wg1(kind: Byte, flag: Boolean): BigText = BigText()

// ---- StreamerBase members ----

val StreamerBase.b by StreamerBase::encoderStates

var StreamerBase.c by StreamerBase::audioEncoder

var StreamerBase.d by StreamerBase::videoEncoder

var StreamerBase.g by StreamerBase::audioSourceConfig

var StreamerBase.h by StreamerBase::videoSourceConfig

fun StreamerBase.o() = stopRecord()

fun StreamerBase.p() = stopVideoCapture()

fun StreamerBase.n() = stopAudioCapture()

fun StreamerBase.j(device: AudioDeviceInfo?) = setAudioDevice(device)

fun StreamerBase.h(sid: Int) = getStreamStats(sid)

fun StreamerBase.f(sid: Int) = getRistStats(sid)

// ---- AudioCaptureThread members ----

/** The audio input is muted. */
var unnamed.AudioCaptureThread.t: Boolean by unnamed.AudioCaptureThread::mMuted

/** Gain applied to the captured audio. */
var unnamed.AudioCaptureThread.v: Float by unnamed.AudioCaptureThread::mVolumeFactor

// ---- the app's service log and content queries ----

/** The service's event log: connection, capture and clock messages. */
class ServiceLog {
    /** Writes one message. */
    fun b(message: String) {
        android.util.Log.i("Streamer", message)
    }
}

/** Holder of the service's event log. */
object t61 {
    @JvmField
    val g: ServiceLog = ServiceLog()
}

/** Content queries the service makes for recorded files. */
object x71 {
    /** The file path (the "_data" column) of the first row the query finds, or null. */
    @JvmStatic
    fun w(context: android.content.Context, uri: android.net.Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        if (uri == null) {
            return null
        }
        context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
            }
        }
        return null
    }
}

// ---- Connection: the entity's shrunk getters (properties in alphabetical order, as in Connection.java) ----

fun com.dorsara.streamer.entity.Connection.b() = auth

fun com.dorsara.streamer.entity.Connection.c() = discovery

fun com.dorsara.streamer.entity.Connection.d() = group

fun com.dorsara.streamer.entity.Connection.e() = id

fun com.dorsara.streamer.entity.Connection.h() = machinename

fun com.dorsara.streamer.entity.Connection.j() = metadata

fun com.dorsara.streamer.entity.Connection.l() = name

fun com.dorsara.streamer.entity.Connection.n() = password

fun com.dorsara.streamer.entity.Connection.r() = ristProfile

fun com.dorsara.streamer.entity.Connection.v() = username

// ---- settings ----

/** A setting's key and default under their shrunk names. */
val <T : Any> unnamed.Pref<T>.a: androidx.datastore.preferences.core.Preferences.Key<T>
    get() = key

val <T : Any> unnamed.Pref<T>.b: T
    get() = defaultValue

/** Reads one setting from the store: the stored value, or the default when none is stored. */
suspend fun <T : Any> unnamed.SettingsDataStore.d(default: T, key: androidx.datastore.preferences.core.Preferences.Key<T>): Any =
    data.first()[key] ?: default

/** Whole milliseconds of a duration (the split length of a recording). */
val Duration.h: Long by Duration::inWholeMilliseconds

/** Connection settings, handing on to ConnectionSettings. */
object bi0 {
    /** Seconds to wait before a connection is retried. */
    @JvmField
    val e = unnamed.ConnectionSettings.reconnectTimeoutSec

    /** Whether WebRTC connections trust every certificate. */
    @JvmField
    val i = unnamed.ConnectionSettings.trustAllCerts

    /** The active connections, at most conn_max of them. */
    suspend fun a(store: unnamed.SettingsDataStore): Any = with(unnamed.ConnectionSettings) { store.getConnections() }

    /** Enhanced RTMP is off. */
    suspend fun b(store: unnamed.SettingsDataStore): Any = with(unnamed.ConnectionSettings) { store.isEnhancedRtmpOff() }

    /** The device has internet access (or the connectivity check is bypassed). */
    suspend fun c(context: android.content.Context, store: unnamed.SettingsDataStore): Any =
        unnamed.ConnectionSettings.hasInternetAccess(context, store)

    /** The NTP server of the SEI timecode; empty when the timecode is off. */
    suspend fun d(store: unnamed.SettingsDataStore): Any = with(unnamed.ConnectionSettings) { store.getNtpServer() }
}

/** Recording settings, handing on to RecordPrefs. */
object hl2 {
    /** Recording is on and storage may be written. */
    suspend fun g(context: BaseStreamerService, store: unnamed.SettingsDataStore): Any =
        unnamed.RecordPrefs.hasStoragePermission(context, store)

    /** Length of one part of a split recording; zero when recordings are not split. */
    suspend fun h(store: unnamed.SettingsDataStore): Any = with(unnamed.RecordPrefs) { store.getRecordDuration() }

    /** Free space to keep on the recording volume, in bytes. */
    suspend fun j(store: unnamed.SettingsDataStore): Any = with(unnamed.RecordPrefs) { store.getReserveSpaceBytes() }

    /** The storage volume that recordings go to. */
    suspend fun n(context: BaseStreamerService, store: unnamed.SettingsDataStore): Any =
        unnamed.RecordPrefs.getStorageVolume(context, store)

    /**
     * Starts a recording to a new file (or, in split mode, switches the running one to it); true when it records.
     * The last value is the file container as RecordPrefs.createRecordFile reads it (1: WebM, any other: MP4): the
     * service's recordingIndex field holds it (0, MP4, unless set), and the split restart passes -1 (MP4 names).
     */
    suspend fun m(
        context: BaseStreamerService,
        store: unnamed.SettingsDataStore,
        streamer: unnamed.StreamerBase,
        mode: unnamed.RecordingMode,
        splitRecord: Boolean,
        container: Int,
    ): Any = unnamed.RecordPrefs.createRecordFile(context, store, streamer, mode, splitRecord, container)
}

/** Enum tables that stored ordinals index: a recording modes, b RTMP platform types. */
object ng0 {
    @JvmField
    val a: Collection<unnamed.RecordingMode> = unnamed.RecordingMode.entries

    @JvmField
    val b: Collection<unnamed.PlatformType> = unnamed.PlatformType.entries
}

/** Licence checks of the connections, handing on to ConnectionFeatureGate. */
object dj3 {
    /** A connection's URL is flagged. */
    @JvmStatic
    fun c(connections: List<*>): Boolean =
        unnamed.ConnectionFeatureGate.hasFlaggedConnection(connections.filterIsInstance<com.dorsara.streamer.entity.Connection>())

    /** The licence types unlocked now. */
    @JvmStatic
    fun b(): Set<unnamed.LicenseType> = unnamed.ConnectionFeatureGate.enabledFeatures()
}

// ---- sender statistics under their shrunk names ----

/** SRT statistics of one connection (null when the sender is not SRT or the streamer doesn't run). */
fun StreamerBase.g(sid: Int) = getPerfStats(sid)

/** Packets dropped by the SRT sender. */
val unnamed.PerfStats.a by unnamed.PerfStats::pktSndDrop

/** Unique packets sent; each carries 44 bytes of SRT, UDP and IP headers. */
val unnamed.PerfStats.g by unnamed.PerfStats::pktSentUnique

/** Unique bytes sent, headers included. */
val unnamed.PerfStats.h by unnamed.PerfStats::byteSentUnique

/** Listeners connected to an SRT listener-mode sender. */
val unnamed.PerfStats.i by unnamed.PerfStats::clientCount

/** RIST statistics in the order StreamerBase.getRistStats fills them: packets sent, retransmitted, quality, RTT. */
val unnamed.FrameTiming.a by unnamed.FrameTiming::startUs

val unnamed.FrameTiming.c by unnamed.FrameTiming::speed

/** RTMP counters in the order the sender fills them. */
val unnamed.FrameTimings.a by unnamed.FrameTimings::presentationUs

val unnamed.FrameTimings.b by unnamed.FrameTimings::decodeUs

val unnamed.FrameTimings.c by unnamed.FrameTimings::renderUs

// ---- storage, audio devices, idle timeout ----

/** Free bytes on a storage volume, handing on to CameraHelper. */
object c2 {
    @JvmStatic
    fun l(context: android.content.Context, volume: android.os.storage.StorageVolume?): Long =
        if (volume == null) 0L else unnamed.CameraHelper.getFreeStorageBytes(context, volume)
}

/** The supported audio input devices by id, handing on to AudioDeviceNames. */
object tq {
    @JvmStatic
    fun c(context: android.content.Context): java.util.LinkedHashMap<*, *> = unnamed.AudioDeviceNames.getInputDevices(context)
}

/** The idle timeout setting in milliseconds (stored as seconds; 0 for none). */
object g8 {
    suspend fun a(store: unnamed.SettingsDataStore): Any =
        (unnamed.RequestSettings.requestText.read(store).toLongOrNull() ?: 0L) * 1000L
}

// ---- results and frame sources ----

/** The frame rate of an output's frame source (shown with the running connections). */
val unnamed.FrameSource.n: Float by unnamed.FrameSource::frameRate

// ---- StreamerUiState (bj4) fields under the shrunk names BaseStreamerService reads them by ----

val unnamed.StreamerUiState.a: Boolean get() = isRadioMode
val unnamed.StreamerUiState.b: Map<String, unnamed.CameraInfo2>? get() = cameraInfoMap
val unnamed.StreamerUiState.f: Boolean get() = streaming
val unnamed.StreamerUiState.g: Boolean get() = muted

// ---- Connection setup (createConnection): the streamer's connection hub and the per-protocol settings ----

/** The streamer's connection hub; null after release (left as the Java field's type, as the other members above). */
var StreamerBase.a by StreamerBase::streamer

/** Opens an SRT connection with the given settings. */
fun StreamerBase.e(config: unnamed.SrtOptions): Int = connect(config)

/** SRT settings from a stored connection, handing on to ConnectionHelper. */
object og0 {
    @Throws(java.net.URISyntaxException::class)
    fun c(connection: com.dorsara.streamer.entity.Connection): unnamed.SrtOptions =
        unnamed.ConnectionHelper.createStreamInfo(connection).also { it.connectMode = connection.srtMode }
}

/** SRT maximum bandwidth. */
var unnamed.SrtOptions.j: Int by unnamed.SrtOptions::maxbw

/** SRT media. */
var unnamed.SrtOptions.a: unnamed.RecordingMode? by unnamed.SrtOptions::mode

/** RIST profiles that stored ordinals index. */
val ng0.c: Collection<unnamed.RistProfile>
    get() = unnamed.RistProfile.entries

/** WebRTC (WHIP) settings: a server URL, b media, c bearer token, d trust every certificate. */
var unnamed.ConnectionConfig.a: String? by unnamed.ConnectionConfig::serverUrl

var unnamed.ConnectionConfig.b: unnamed.RecordingMode? by unnamed.ConnectionConfig::mode

var unnamed.ConnectionConfig.c: String? by unnamed.ConnectionConfig::token

var unnamed.ConnectionConfig.d: Boolean by unnamed.ConnectionConfig::trustAll

/** The signaling thread of a WebRTC connection. */
var unnamed.WebRtcSignalingClient.d: unnamed.WebRtcSignalingThread? by unnamed.WebRtcSignalingClient::thread

/** RTMP settings: a URL, b media, c platform, d user, e password, f classic (non-enhanced) RTMP. */
var unnamed.RtmpOptions.a: String? by unnamed.RtmpOptions::url

var unnamed.RtmpOptions.b: unnamed.RecordingMode? by unnamed.RtmpOptions::mode

var unnamed.RtmpOptions.c: unnamed.PlatformType? by unnamed.RtmpOptions::platform

var unnamed.RtmpOptions.d: String? by unnamed.RtmpOptions::username

var unnamed.RtmpOptions.e: String? by unnamed.RtmpOptions::password

var unnamed.RtmpOptions.f: Boolean by unnamed.RtmpOptions::avcMode

/** Connection hub members: b the senders by id, d the last id, q the WebRTC worker. */
val unnamed.FrameListener.b: java.util.concurrent.ConcurrentHashMap<Int, unnamed.BaseSender> by unnamed.FrameListener::senders

var unnamed.FrameListener.d: Int by unnamed.FrameListener::lastId

var unnamed.FrameListener.q: com.dorsara.libwebrtc.WebRtcWorker? by unnamed.FrameListener::worker

/** Opens an SRT or RIST connection. */
fun unnamed.FrameListener.c(srt: unnamed.SrtOptions?, rist: unnamed.RistConfig?): Int = connectWith(srt, rist)

/** Opens an NDI output. */
fun unnamed.FrameListener.a(config: unnamed.NdiConfig): Int = connectNdi(config)

/** Opens an RTMP connection. */
fun unnamed.FrameListener.b(config: unnamed.RtmpOptions): Int = connectRtmp(config)

/** The device name that an NDI source falls back to: the user-set device name, else the model. */
object m71 {
    fun u(context: android.content.Context): String =
        android.provider.Settings.Global.getString(context.contentResolver, "device_name") ?: android.os.Build.MODEL
}

/** Release of the connection hub: k the service that state changes go to, n the native SRT/RIST sender, l() stops the selector thread. */
var unnamed.FrameListener.k by unnamed.FrameListener::manager

var unnamed.FrameListener.n by unnamed.FrameListener::srtSender

fun unnamed.FrameListener.l() = shutdown()

/** Stops a sender (its thread or its socket). */
fun unnamed.BaseSender.f() = cancel()

/** Release of the connection hub: r the senders still being stopped, l the RTMP endpoints, j(id) ends one connection. */
val unnamed.FrameListener.r: java.util.concurrent.ConcurrentHashMap<Int, unnamed.BaseSender> by unnamed.FrameListener::pendingSenders

val unnamed.FrameListener.l: java.util.concurrent.ConcurrentHashMap<Int, unnamed.StreamEndpoint> by unnamed.FrameListener::endpoints

fun unnamed.FrameListener.j(id: Int) = releaseConnection(id)

/** A sender's NDI statistics (null for the other protocols); a its one value, which the service counts as bytes sent. */
fun unnamed.BaseSender.a(): unnamed.SenderStatus? = snapshot()

val unnamed.SenderStatus.a: Long by unnamed.SenderStatus::startTime

/** A sender's WebRTC statistics (null for the other protocols), in the order RtcStats declares them. */
fun unnamed.BaseSender.e(): unnamed.RtcStats? = getStats()

/** WebRTC: audio bytes sent. */
val unnamed.RtcStats.a: Long
    get() = audioBytesSent.toLong()

/** WebRTC: audio packets lost. */
val unnamed.RtcStats.c: Long
    get() = audioLostTotal.toLong()

/** WebRTC: video bytes sent. */
val unnamed.RtcStats.d: Long
    get() = videoBytesSent.toLong()

/** WebRTC: video packets lost. */
val unnamed.RtcStats.f: Long
    get() = videoLostTotal.toLong()
