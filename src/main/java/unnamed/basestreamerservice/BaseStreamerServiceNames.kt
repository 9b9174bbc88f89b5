// Served library types and StreamerBase members under the short names BaseStreamerService.kt calls them.
// BaseStreamerService.kt imports each by name, so the same short names elsewhere in package unnamed are not affected.
package unnamed.basestreamerservice

import android.app.Notification
import android.app.PendingIntent
import android.media.AudioDeviceInfo
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import io.objectbox.Box
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.DurationUnit
import unnamed.BaseStreamerService
import unnamed.StreamerBase
import unnamed.bj4
import unnamed.cj4

// ---- ObjectBox, channels, notifications ----

/** An ObjectBox box of any entity. */
typealias mx = Box<*>

/** The service's task channel: lazy jobs, started one by one. */
typealias zy = Channel<Any?>

/** The notification manager that reposts the foreground notification. */
typealias lx2 = NotificationManagerCompat

/** Id of the service's foreground notification (the id startForeground posts it under). */
const val FOREGROUND_NOTIFICATION_ID = 101

/** Reposts the foreground notification with new content. */
fun NotificationManagerCompat.a(notification: Notification) = notify(FOREGROUND_NOTIFICATION_ID, notification)

// ---- kotlinx.coroutines ----

/** Job.cancel under its shrunk name. */
fun Job.f(cause: CancellationException?) = cancel(cause)

/** Job.isCompleted under its shrunk name. */
fun Job.D(): Boolean = isCompleted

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

/** Duration.toLong(unit) under its shrunk name. */
object gj5 {
    @JvmStatic
    fun K(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)
}

// ---- NotificationCompat ----

/** The Builder's public fields and steps under their shrunk names. */
val NotificationCompat.Builder.b: ArrayList<NotificationCompat.Action>
    get() = mActions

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
var NotificationCompat.Action.e: CharSequence?
    get() = title
    set(value) {
        title = value
    }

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

val StreamerBase.b
    get() = encoderStates

var StreamerBase.c
    get() = audioEncoder
    set(value) {
        audioEncoder = value
    }

var StreamerBase.d
    get() = videoEncoder
    set(value) {
        videoEncoder = value
    }

var StreamerBase.g
    get() = audioSourceConfig
    set(value) {
        audioSourceConfig = value
    }

var StreamerBase.h
    get() = videoSourceConfig
    set(value) {
        videoSourceConfig = value
    }

fun StreamerBase.o() = stopRecord()

fun StreamerBase.p() = stopVideoCapture()

fun StreamerBase.n() = stopAudioCapture()

fun StreamerBase.j(device: AudioDeviceInfo?) = setAudioDevice(device)

fun StreamerBase.h(sid: Int) = getStreamStats(sid)

fun StreamerBase.f(sid: Int) = getRistStats(sid)

// ---- AudioCaptureThread members ----

/** The audio input is muted. */
var unnamed.AudioCaptureThread.t: Boolean
    get() = mMuted
    set(value) {
        mMuted = value
    }

/** Gain applied to the captured audio. */
var unnamed.AudioCaptureThread.v: Float
    get() = mVolumeFactor
    set(value) {
        mVolumeFactor = value
    }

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
