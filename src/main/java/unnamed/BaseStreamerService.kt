/*
 * Runs the streaming engine inside a lifecycle-bound Android service. It builds a per-scheme
 * config (SRT, RIST, WebRTC-type, NDI, or RtmpOptions for the rest) from each stored Connection,
 * and tracks the opened ones in id-keyed maps. It also turns the streamer's sender statistics into
 * notification text and UI snapshots. Callbacks and bound clients funnel their work through
 * enqueue and enqueueCommand into one channel, whose consumer is launched in init and starts the
 * lazy jobs in the order they were sent. UI and notification state live in two MutableStateFlows,
 * which every writer here replaces with a read-and-retry loop over h. Teardown goes through
 * releaseStreamer, which releases connections while the streamer's connection holder still exists,
 * then either stops the service or calls onReleased; capture failures, the idle timeout and
 * shutdown all lead there.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.os.storage.StorageVolume
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.softvelum.larixbroadcaster.web.R
import com.dorsara.libwebrtc.WebRtcWorker
import com.dorsara.streamer.App
import com.dorsara.streamer.SettingsActivity
import com.dorsara.streamer.StreamerService
import com.dorsara.streamer.entity.Connection
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.IncomingConnection
import com.dorsara.streamer.entity.VideoFilterConfig
import com.dorsara.streamer.entity.WebLayerConfig
import com.dorsara.streamer.ui.AudioLevelMeter
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.URISyntaxException
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.util.concurrent.atomic.AtomicInteger
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.json.JSONException
import org.json.JSONObject
import org.xml.sax.SAXException
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineStart
import androidx.core.app.NotificationCompat.Action
import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.NotificationManagerCompat
import io.objectbox.Box
import kotlinx.coroutines.channels.Channel
import kotlin.Any
import unnamed.AudioDeviceListener
import unnamed.ConnectResult
import unnamed.ConnectionState2
import unnamed.NtpResultCallback
import unnamed.StatusUpdateContinuation
import unnamed.StreamerBinder
import unnamed.StreamerCoroutine as mh
import unnamed.StreamerUtils
import unnamed.ThermalListener
import unnamed.basestreamerservice.a
import unnamed.basestreamerservice.b
import unnamed.basestreamerservice.c
import unnamed.basestreamerservice.d
import unnamed.basestreamerservice.e
import unnamed.basestreamerservice.f
import unnamed.basestreamerservice.g
import unnamed.basestreamerservice.gj5
import unnamed.basestreamerservice.gx2
import unnamed.basestreamerservice.h
import unnamed.basestreamerservice.h21
import unnamed.basestreamerservice.h24
import unnamed.basestreamerservice.j
import unnamed.basestreamerservice.jr4
import unnamed.basestreamerservice.k
import unnamed.basestreamerservice.kk
import unnamed.basestreamerservice.lk
import unnamed.basestreamerservice.n
import unnamed.basestreamerservice.o
import unnamed.basestreamerservice.p
import unnamed.basestreamerservice.t
import unnamed.basestreamerservice.t61
import unnamed.basestreamerservice.x71
import unnamed.basestreamerservice.ul5
import unnamed.basestreamerservice.uw2
import unnamed.basestreamerservice.v
import unnamed.basestreamerservice.wg1
import unnamed.basestreamerservice.bi0
import unnamed.basestreamerservice.c2
import unnamed.basestreamerservice.g8
import unnamed.basestreamerservice.tq
import unnamed.basestreamerservice.dj3
import unnamed.basestreamerservice.hl2
import unnamed.basestreamerservice.i
import unnamed.basestreamerservice.l
import unnamed.basestreamerservice.ng0
import unnamed.basestreamerservice.r
import kotlin.time.Duration
import kotlin.time.DurationUnit
import unnamed.LicenseType
import unnamed.NagState
import unnamed.PlatformType
import unnamed.EncoderState
import unnamed.RecordingMode
import unnamed.StreamerBase
import unnamed.ThreadRole
import unnamed.MuxerSink
import unnamed.RecorderState2
import unnamed.FrameSource
import unnamed.basestreamerservice.fh0
import unnamed.basestreamerservice.hz1
import unnamed.basestreamerservice.z44
import unnamed.basestreamerservice.i44
import unnamed.basestreamerservice.aj4
import unnamed.basestreamerservice.h4
import unnamed.basestreamerservice.og0
import unnamed.basestreamerservice.m71
import unnamed.RistConfig
import unnamed.RistProfile
import unnamed.ConnectionConfig
import unnamed.WebRtcSignalingClient
import unnamed.WebRtcSignalingThread
import unnamed.NdiConfig
import unnamed.RtmpOptions
import unnamed.basestreamerservice.q
import unnamed.ServiceEventBus
import unnamed.ReleaseConnectionsEvent
import unnamed.OnCreateConnection
import unnamed.AppendStats
import unnamed.basestreamerservice.c02
import unnamed.basestreamerservice.rr
import unnamed.NtpSync
import unnamed.CommunicationDeviceListener as xr
import unnamed.ServiceTask
import unnamed.ServiceTimerJob
import unnamed.ServiceWatchJob
import unnamed.ServiceStartTask
import unnamed.AudioRouteTask as nh
import unnamed.basestreamerservice.pj4
import unnamed.FrameRateMonitor
import unnamed.ConnectionLossHistory
import unnamed.MultiTypeTask
import unnamed.ApiClient
import unnamed.BaseSender

/**
 * Foreground service that manages the streamer, connection cycles, and notification state.
 */
abstract class BaseStreamerService : LifecycleService() {

    companion object {
        const val DEFAULT_ID = 0

        /** Read (as a static of this class) before each updateStatus call of StatusUpdateContinuation. */
        const val DEFAULT_FLAG = 0

        /**
         * Resolves the string resource and posts it through showMessage with code -1, the same
         * code showStatusMessage uses, but without the free-space check that showStatusMessage
         * applies first.
         */
        @JvmStatic
        fun showError(service: BaseStreamerService, resId: Int) {
            val message = service.getString(resId)
            service.showMessage(-1, message)
        }

        /** Appends a line to an HTML notification text, separated by a line break. */
        @JvmStatic
        fun appendHtmlLine(builder: StringBuilder, text: String?) {
            // Null or empty text is dropped so no stray separator appears; for example appending
            // "A", then "", then "B" yields "A<br>B".
            if (text != null && text.length != 0) {
                if (builder.length > 0) {
                    builder.append("<br>")
                }
                builder.append(text)
            }
        }

        @JvmStatic
        fun fromHtml(text: String): SpannableString {
            // Flag 63 is Html.FROM_HTML_MODE_COMPACT, so the <br> separators that appendHtmlLine
            // builds become line breaks in the spanned text.
            return SpannableString(Html.fromHtml(text, 63))
        }

        /** Bluetooth SCO, A2DP and BLE headset devices. */
        @JvmStatic
        fun isBluetoothDevice(device: AudioDeviceInfo): Boolean {
            // Only devices matching one of these three types take the SCO or communication-device
            // route in selectAudioDevice; any other device is handed straight to the streamer.
            return device.type == 7 || device.type == 8 || device.type == 26
        }
    }

    /**
     * Non-null from the moment selectAudioDevice first registers it on the pre-31 Bluetooth path;
     * waitMessageRes and selectAudioDevice test it, and releaseStreamer stops SCO and unregisters
     * it.
     */
    var scoReceiver: z44? = null
    /**
     * Stored by selectAudioDevice on the pre-31 Bluetooth path at the moment the SCO receiver is
     * first registered.
     */
    var btDevice: AudioDeviceInfo? = null
    /**
     * On API 29 and later its isClientSilenced flag adds the input-sharing warning to the
     * notification, and updateAudioInfo publishes it in the UI snapshot.
     */
    @JvmField var recordingConfiguration: AudioRecordingConfiguration? = null
    /**
     * Published into the UI snapshot by updateAudioInfo; refreshNotification overwrites it with
     * routedDevice just before that.
     */
    var communicationDevice: AudioDeviceInfo? = null
    var communicationListener: xr? = null
    /**
     * The job, the power receiver and the thermal listener are created together by
     * registerPowerMonitors and released together at the start of releaseStreamer; the thermal
     * listener only exists on API 29 and later.
     */
    var powerJob: Job? = null
    var powerReceiver: z44? = null
    var thermalListener: ThermalListener? = null

    /** Formats stream statistics for display in the notification and UI. */
    var statsFormatter: hz1? = null

    /**
     * Holds the ServiceWatchJob from startIdleTimer; each new start and each releaseStreamer call
     * f(null) on the old handle before replacing or clearing it.
     */
    var connectionJob: Job? = null
    /**
     * Zero means the idle countdown is not running; checkIdle stamps it on the first tick where
     * the service may go idle and resets it to zero whenever shouldStayActive holds.
     */
    var idleSince: Long = 0
    /**
     * Subtracted from the current time to fill the elapsed-time slot of each stats snapshot in
     * updateStats and updateConnectionStats.
     */
    var startTime: Long = 0
    var lastCheckTime: Long = 0
    var recordingDurationMs: Long = 0
    /**
     * createConnection adds each new id to its d (with a ConnectionLossHistory) and o collections,
     * and releaseConnection and releaseConnections take them out again, so its entries follow
     * connectionMap.
     */
    var connectionManager: FrameRateMonitor? = null
    /**
     * Cleared by stopRecording and by the recorder's final state; while it is true, stopIfIdle
     * only updates the status text instead of stopping the broadcast.
     */
    var recording: Boolean = false

    /** Storage volume associated with the active recording; used to check free space. */
    var storageVolume: StorageVolume? = null
    /**
     * Zero or less turns off both the free-space guard in showStatusMessage and the storage watch
     * job in startRecording.
     */
    var minFreeSpace: Long = 0
    /**
     * These three job handles belong to the running recording; stopRecording calls f(null) on each
     * and nulls it.
     */
    var storageJob: Job? = null
    var audioStartJob: Job? = null
    var videoStartJob: Job? = null
    /**
     * Passed to hl2.m when a recording starts and when an audio-only split part restarts;
     * restartRecording passes -1 instead.
     */
    var recordingIndex: Int = 0
    var ntpSync: NtpSync? = null
    /**
     * Settings store read through the bi0, hl2, rr and g8 helpers; being lateinit, it must be
     * assigned before any method that reads settings runs, or the access throws.
     */
    lateinit var dataStore: mq0
    var actionNotificationBuilder: Action? = null
    var notificationHelper: Builder? = null
    var notificationManager: NotificationManagerCompat? = null
    var boundActivity: aj4? = null
    var audioLevelMeter: AudioLevelMeter? = null
    /**
     * When true it keeps the idle countdown from running (shouldStayActive) and lets
     * updateConnectionStats publish a stats snapshot every tick.
     */
    var uiActive: Boolean = false
    /**
     * Set by shutdown before teardown; nothing in this class sets it back.
     */
    var stoppingFlag: Boolean = false
    @JvmField
    var streamer: StreamerBase? = null

    /**
     * ObjectBox boxes for the stored entity types, opened from the shared StreamerUtils.boxStore
     * when the service object is constructed.
     */
    val connectionBox: Box<*> = StreamerUtils.boxStore.boxFor(Connection::class.java)
    val incomingConnectionBox: Box<*> = StreamerUtils.boxStore.boxFor(IncomingConnection::class.java)
    val imageLayerBox: Box<*> = StreamerUtils.boxStore.boxFor(ImageLayerConfig::class.java)
    val webLayerBox: Box<*> = StreamerUtils.boxStore.boxFor(WebLayerConfig::class.java)
    val videoFilterBox: Box<*> = StreamerUtils.boxStore.boxFor(VideoFilterConfig::class.java)
    /**
     * releaseStreamer removes all of its callbacks and messages, so anything posted here is
     * dropped on teardown.
     */
    @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())

    /** Latest capture states reported by the streamer. */
    var videoCaptureState: EncoderState = EncoderState.FAILED
    var audioCaptureState: EncoderState = EncoderState.FAILED

    /**
     * Registered with AudioManager when audio capture reaches ordinal 0, and unregistered when
     * capture reports ordinal 1 or the streamer is released.
     */
    val audioDeviceListener: AudioDeviceListener = AudioDeviceListener(this)

    /** Idle timeout countdown in milliseconds. */
    var idleTimeoutMs: Long = 60000L

    /** Active connections indexed by streamer connection id. */
    val connectionMap = LinkedHashMap<Int, Connection>()

    /** Per-connection stream type. */
    val connectionTypes = LinkedHashMap<Int, ConnectionState2>()

    /** Per-connection statistics from the streamer. */
    val statsMap = LinkedHashMap<Int, fh0>()

    /** Per-connection notification text; derived from [statsMap] if not specified here. */
    val notificationTextMap = LinkedHashMap<String, String>()

    /** Per-connection status text shown in the UI. */
    val statusTextMap = LinkedHashMap<Long, String>()

    var connectTimeoutMs: Long = gj5.K(bi0.e.b, DurationUnit.SECONDS)

    /** Number of connections being established or awaiting a retry. */
    val pendingCount = AtomicInteger(0)

    /**
     * Set from the recording settings by startRecording; above zero it arms the split timers in
     * onRecordStateChanged and the audio-only restart after each finished part, and stopRecording
     * resets it to zero.
     */
    var splitDuration: Long = 0L
    /**
     * String resource for the recording line of the notification; stopRecording resets it to the
     * initial text, and stopIfIdle switches it to recording_to_file when only the recording keeps
     * the service busy.
     */
    var recordingStatusRes: Int = R.string.recording_to_file_initial
    /**
     * Any value other than NOTHING sets the j flag of the stats snapshot in fillConnectionStats.
     */
    var mediaState: NagState = NagState.NOTHING
    /**
     * Receives ReleaseConnectionsEvent, OnCreateConnection and AppendStats; when releaseStreamer
     * stops the service, the bus's i job gets f(null) and its d goes to tl5.l before stopSelf.
     */
    val eventBus: ServiceEventBus = ServiceEventBus()
    /**
     * Holds bj4 snapshots; writers replace the whole snapshot with a bj4.a copy inside a
     * read-and-retry loop, and readers here go through uiHolder.h.value.
     */
    val uiStateFlow: MutableStateFlow<bj4> = MutableStateFlow(jr4(h24(1.toByte())).value as bj4)
    val uiHolder: zk3 = zk3(uiStateFlow, null)
    /**
     * Holds cj4 snapshots carrying stats, the battery intent and messages; writers replace them
     * through cj4.a copies in the same loop pattern.
     */
    val notifyStateFlow: MutableStateFlow<cj4> = MutableStateFlow(jr4(h24(2.toByte())).value as cj4)
    /** The same flow under the field name ThermalListener reads. */
    @JvmField val notifyState = notifyStateFlow
    val notifyHolder: zk3 = zk3(notifyStateFlow, null)
    /**
     * Fed by enqueue and enqueueCommand, and drained by the coroutine that init starts.
     */
    val eventChannel: Channel<Any?>

    init {
        // Tasks are queued as lazy jobs and started one by one from this channel.
        val channel = ul5.c(Int.MAX_VALUE, 6, null)
        // The consumer lk is launched on lifecycleScope, which ties queue processing to the
        // service's lifecycle.
        tl5.B(lifecycleScope, null, null, lk(channel, null, 2.toByte()), 3)
        eventChannel = channel
    }

    /**
     * The same binder object is returned from every onBind call.
     */
    val binder: StreamerBinder = StreamerBinder(this)
    /**
     * Both objects are handed to streamer.l by setListeners.
     */
    val streamerListener: MultiTypeTask = MultiTypeTask(this, 10.toByte())
    val streamerCallback: ApiClient = ApiClient(this, 0.toByte())

    /** Stops the streamer and releases all resources. */
    open suspend fun releaseStreamer(stopService: Boolean, silent: Boolean) {
        h21.l()
        // The monitors started by startIdleTimer and registerPowerMonitors are detached first, and
        // each handle is nulled so a later start begins from scratch.
        connectionJob?.f(null)
        connectionJob = null
        powerJob?.f(null)
        powerJob = null
        val receiver = powerReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
        powerReceiver = null
        if (Build.VERSION.SDK_INT >= 29) {
            val manager = getSystemService("power") as PowerManager
            val listener = thermalListener
            if (listener != null) {
                manager.removeThermalStatusListener(listener)
            }
            thermalListener = null
        }
        // Recording and connections are released before the streamer itself, because
        // releaseConnection calls j on streamer.a and throws once that holder is null.
        stopRecording()
        releaseConnections()

        val streamer = this.streamer
        if (streamer != null) {
            val outputs = streamer.b
            // A missing MAIN output marks a streamer whose teardown already ran, since the outputs
            // are cleared at its end; a second release therefore only logs a warning here.
            if (outputs[ThreadRole.MAIN] == null) {
                Log.w("Streamer", "Streamer is already released, skipping release()")
            } else {
                val connections = streamer.a
                if (connections != null) {
                    connections.k = null
                }
                val videoListenerHolder = streamer.d
                if (videoListenerHolder != null) {
                    videoListenerHolder.a = null
                }
                val audioInput = streamer.c
                if (audioInput != null) {
                    audioInput.n = null
                }
                if (connections != null) {
                    val pending = connections.r
                    val active = connections.b
                    // Every active and pending entry is cast to BaseSender and gets f() before the maps
                    // are cleared.
                    for (entry in active.entries) {
                        (entry.value as BaseSender).f()
                    }
                    for (entry in pending.entries) {
                        (entry.value as BaseSender).f()
                    }
                    connections.k = null
                    active.clear()
                    connections.l.clear()
                    pending.clear()
                    connections.l()
                    // An SRT sender held in n is cleaned up on its own through srtCleanup, and
                    // then the whole holder is detached from the streamer.
                    val srtSender = connections.n
                    if (srtSender != null) {
                        srtSender.srtCleanup()
                        connections.n = null
                    }
                    streamer.a = null
                }
                // o is the same call stopRecording makes; here it runs again before p and n, and
                // clearing outputs afterwards is what the MAIN check above detects on a later
                // call.
                streamer.o()
                streamer.p()
                streamer.n()
                streamer.g = null
                streamer.h = null
                outputs.clear()
            }
        }
        // With the field null, isCaptureStarted, updateStats, stopIfIdle and the per-connection
        // methods all treat the service as having no streamer.
        this.streamer = null
        connectionManager = null
        mainHandler.removeCallbacksAndMessages(null)

        // Mode 0 is MODE_NORMAL. The try block covers unregisterReceiver, which throws
        // IllegalArgumentException for a receiver that is not registered; any failure is logged
        // and the field is still cleared.
        val sco = scoReceiver
        if (sco != null) {
            try {
                val manager = getSystemService("audio") as AudioManager
                manager.stopBluetoothSco()
                manager.mode = 0
                unregisterReceiver(sco)
            } catch (e: Exception) {
                Log.getStackTraceString(e)
                h21.e()
            }
            scoReceiver = null
        }
        // On API 31 and later selectAudioDevice may have set a communication device, so it is
        // cleared and the mode restored on every release.
        if (Build.VERSION.SDK_INT >= 31) {
            val manager = getSystemService("audio") as AudioManager
            manager.clearCommunicationDevice()
            manager.mode = 0
        }
        (getSystemService("audio") as AudioManager).unregisterAudioDeviceCallback(audioDeviceListener)

        val listener = communicationListener
        if (listener != null) {
            listener.c(null)
            listener.a.removeCallbacksAndMessages(null)
            listener.b()
        }
        communicationListener = null

        // f(null) is called on the sync job only if it has not completed; h is set to true in
        // every case before the reference is dropped.
        val sync = ntpSync
        if (sync != null) {
            val job = sync.g
            if (job != null && !job.isCompleted) {
                sync.g?.f(null)
            }
            sync.h = true
        }
        ntpSync = null

        // Both capture states go back to FAILED, which keeps isCaptureStarted false until the
        // streamer reports STARTED again.
        videoCaptureState = EncoderState.FAILED
        audioCaptureState = EncoderState.FAILED

        // Read-and-retry loop: the current value is read and h is called with it and the new
        // snapshot until h returns true. This snapshot starts from a fresh bj4 and carries over
        // only the b field of the current one.
        do {
            val value = uiStateFlow.value
        } while (!uiStateFlow.h(value,
                bj4.a(bj4(), false, (uiHolder.h.value as bj4).b, null, null, null, false, false, null, null, null,
                null, null, null, null, null, false, false, 0, null, null, null, null, null, null, null, null, null,
                0.0f, false, false, false, false, false, false, false, false, null, 0, false, false, false, false, 0,
                null, -3, 4095)))
        // The notification snapshot is replaced by a fresh cj4, and nothing of the old one is
        // carried over.
        do {
            val value = notifyStateFlow.value
        } while (!notifyStateFlow.h(value, cj4()))

        // With stopService true (from shutdown) the event bus work ends and the service stops
        // itself; with false the service keeps running, the subclass reacts in onReleased, and the
        // notification is re-posted with a new timestamp.
        if (stopService) {
            val bus = eventBus
            bus.i?.f(null)
            bus.i = null
            tl5.l(bus.d, null)
            stopSelf()
        } else {
            onReleased()
            val helper = notificationHelper
            if (helper != null) {
                helper.b.clear()
                helper.p.`when` = System.currentTimeMillis()
                notificationManager?.a(helper.b())
            }
        }
    }

    fun checkBattery() {
        // registerReceiver with a null receiver only returns the current sticky BATTERY_CHANGED
        // intent without registering anything; a null result skips the whole check.
        val intent = registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
        if (intent != null) {
            // Example: level 6 of scale 100 gives 0.06, which is below 0.07, so ServiceTask variant 1 is
            // queued. Level 7 gives exactly 0.07 and queues nothing.
            if (intent.getIntExtra("level", -1).toDouble() / intent.getIntExtra("scale", -1) < 0.07) {
                enqueue(ServiceTask(this, null, 1.toByte()))
            }
            // The battery intent is stored in the notification snapshot at any level. If both
            // extras are missing, -1 / -1 gives 1.0, so no task is queued.
            do {
                val value = notifyStateFlow.value
            } while (!notifyStateFlow.h(value, cj4.a(value as cj4, null, intent, 0L, 0, 0.0f, 0, null, 0, 253)))
        }
    }

    /** Makes a finished recording visible to the media scanner and reports its name. */
    fun scanRecordedFile(uri: Uri, saveMethod: MuxerSink) {
        // i44 is passed as the scan completion callback for every path scanned below.
        val scanCallback = i44(this)
        // Stays null unless the document URI could not be resolved to a path or the file went to
        // the MediaStore; only then is anything reported at the end.
        var displayName: String? = null

        // Branches on the ordinal. Reordering MuxerSink changes which branch runs.
        when (saveMethod.ordinal) {
            // Ordinal 0: the URI's path is a plain file. It is scanned only if it exists, and no
            // name is reported afterwards.
            0 -> {
                val path = uri.path
                if (path != null) {
                    val file = File(path)
                    if (file.exists()) {
                        MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), null, scanCallback)
                    }
                }
            }

            // Ordinal 1: a document URI. It is resolved to a file path for scanning only below API
            // 29; from API 29 on resolvedPath stays null, so the URI string itself is reported.
            1 -> {
                var resolvedPath: File? = null
                if (Build.VERSION.SDK_INT < 29) {
                    val authority = uri.authority
                    if ("com.android.externalstorage.documents" == authority) {
                        // Example: document id "primary:DCIM/a.mp4" splits into volume "primary"
                        // and relative path "DCIM/a.mp4", which resolves under the external
                        // storage directory, so the /storage search below does not run.
                        val parts = DocumentsContract.getDocumentId(uri).split(":")
                        if (parts.size >= 1) {
                            val volume = parts[0]
                            val relativePath = if (parts.size >= 2) parts[1] else ""
                            val storageDirs = File("/storage").listFiles()
                            if ("primary".equals(volume, ignoreCase = true)) {
                                resolvedPath = File(Environment.getExternalStorageDirectory(), relativePath)
                            }
                            // For other volumes each child of /storage is tried in order and the
                            // first holding the relative path wins; if none does, the bare
                            // relative path is used.
                            var index = 0
                            while (storageDirs != null && index < storageDirs.size && resolvedPath == null) {
                                val candidate = File(storageDirs[index], relativePath)
                                if (candidate.exists()) {
                                    resolvedPath = candidate
                                }
                                index++
                            }
                            if (resolvedPath == null) {
                                resolvedPath = File(relativePath)
                            }
                        }
                    } else if ("com.android.providers.downloads.documents" == authority) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // A "raw:" id carries the absolute path after its prefix. Any other id
                        // must be a number that is looked up in public downloads, and a
                        // non-numeric id leaves the path null.
                        if (docId.startsWith("raw:")) {
                            resolvedPath = File(docId.replaceFirst("raw:", ""))
                        } else {
                            try {
                                val dataPath = x71.w(
                                    this,
                                    ContentUris.withAppendedId(
                                        Uri.parse("content://downloads/public_downloads"),
                                        docId.toLong()
                                    ),
                                    null,
                                    null
                                )
                                resolvedPath = if (dataPath != null) File(dataPath) else null
                            } catch (err: NumberFormatException) {
                                Log.getStackTraceString(err)
                                h21.e()
                                resolvedPath = null
                            }
                        }
                    } else if ("com.android.providers.media.documents" == authority) {
                        // Example: id "video:42" selects the video table and queries _id=? with
                        // "42"; an unknown type gives a null table URI for x71.w.
                        val parts = DocumentsContract.getDocumentId(uri).split(":")
                        val type = parts[0]
                        val contentUri: Uri? = when (type) {
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            else -> null
                        }
                        val dataPath = x71.w(this, contentUri, "_id=?", arrayOf(parts[1]))
                        if (dataPath != null) {
                            resolvedPath = File(dataPath)
                        }
                    }

                    if (resolvedPath != null && resolvedPath.exists()) {
                        MediaScannerConnection.scanFile(this, arrayOf(resolvedPath.absolutePath), null, scanCallback)
                    }
                }
                if (resolvedPath == null) {
                    displayName = uri.toString()
                }
            }

            // Ordinal 2: setting is_pending to 0 takes the MediaStore entry out of the pending
            // state so it becomes visible to other apps, and then its display name is read.
            2 -> {
                val cr = contentResolver
                val contentValues = ContentValues()
                contentValues.put("is_pending", 0)
                cr.update(uri, contentValues, null, null)
                try {
                    // Query failures from a bad URI or a missing permission are logged and leave
                    // displayName null, so nothing is reported.
                    cr.query(uri, null, null, null, null)?.use { cursor ->
                        displayName = if (cursor.moveToFirst()) {
                            cursor.getString(cursor.getColumnIndex("_display_name"))
                        } else {
                            null
                        }
                    }
                } catch (err: IllegalArgumentException) {
                    Log.getStackTraceString(err)
                    h21.e()
                } catch (err: SecurityException) {
                    Log.getStackTraceString(err)
                    h21.e()
                }
            }
        }

        // MEDIA_STORE saves report the display name through mh. Other save methods report the URI
        // through StatusUpdateContinuation, which leads to updateStatus.
        val name = displayName
        if (name != null && name.length != 0) {
            if (saveMethod == MuxerSink.MEDIA_STORE) {
                enqueue(mh(this, name, null, 2.toByte()))
            } else {
                enqueue(StatusUpdateContinuation(this, uri, null, 0.toByte()))
            }
        }
    }

    /**
     * Hook run when video capture reports ordinal 0; empty here so subclasses can override it.
     */
    open suspend fun onVideoCaptureStarted(streamer: StreamerBase) {
    }

    open suspend fun onConnectionStateChanged(connectionId: Int, state: ConnectionState2, status: ConnectResult) {
        h21.c()
    }

    open fun onMessage(text: String) {
    }

    suspend fun stopAndFinish() {
        // The service is shut down first, and then the activity held in App.j finishes; a
        // SettingsActivity gets result code 202 before it finishes.
        shutdown()
        val activity = (application as App).j
        if (activity != null) {
            if (activity is SettingsActivity) {
                activity.setResult(202)
            }
            activity.finish()
        }
    }

    suspend fun onRecordStateChanged(streamer: StreamerBase, state: RecorderState2, uri: Uri, saveMethod: MuxerSink) {
        h21.c()
        // Branches on the RecorderState2 ordinal, so the order of RecorderState2 constants matters.
        when (state.ordinal) {
            0 -> {
            }

            // Ordinal 1 with splitting on starts one timer job: ServiceTimerJob variant 0 when field a selects
            // audio-only, variant 1 otherwise. Any earlier job of the same kind is cancelled
            // first.
            1 -> {
                if (splitDuration > 0L) {
                    // The audio-only branch returns early, so each call starts at most one of the
                    // two timer jobs.
                    if ((uiHolder.h.value as bj4).a) {
                        audioStartJob?.f(null)
                        audioStartJob = tl5.B(lifecycleScope, null, null, ServiceTimerJob(this, null, 0.toByte()), 3)
                        return
                    }
                    videoStartJob?.f(null)
                    videoStartJob = tl5.B(lifecycleScope, null, null, ServiceTimerJob(this, null, 1.toByte()), 3)
                }
            }

            2 -> {
                // The finished file is always scanned and reported; the split checks below only
                // decide whether a new part starts from here.
                scanRecordedFile(uri, saveMethod)
                // Without splitting, or when the a flag of the UI snapshot is false, no new part
                // is started from this branch.
                if (splitDuration <= 0L) {
                    return
                }
                if (!(uiHolder.h.value as bj4).a) {
                    return
                }
                // Audio-only recordings are restarted here to continue with the next file part.
                hl2.m(this, dataStore, streamer, RecordingMode.AUDIO_ONLY, false, recordingIndex)
            }

            3 -> {
                // Ordinal 3 ends the recording; stopIfIdle may then stop the broadcast if no
                // connection or pending retry is left.
                recording = false
                stopIfIdle()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun releaseConnection(connectionId: Int) {
        // -1 is the id that createConnection yields on failure, so it is ignored. The entries are
        // removed from every per-id map and from the manager even if connectionMap held none, and
        // a streamer whose holder is gone makes this throw.
        if (connectionId != -1) {
            val connection = connectionMap[connectionId]
            if (connection != null) {
                t61.g.b(getString(R.string.log_release_connection, connection.l().toString()))
            }
            connectionMap.remove(connectionId)
            connectionTypes.remove(connectionId)
            statsMap.remove(connectionId)
            val manager = connectionManager
            if (manager != null) {
                manager.o.remove(connectionId)
                manager.d.remove(connectionId)
            }
            val streamer = this.streamer
            if (streamer != null) {
                val connections = streamer.a
                    ?: throw IllegalStateException("After release(), the streamer is no longer available")
                connections.j(connectionId)
            }
        }
    }

    open suspend fun releaseConnections() {
        // The pending count is reset first, so retryConnection, which returns when the count is
        // zero or less, finds nothing pending during teardown.
        pendingCount.set(0)
        // Iterates over a copy of the ids because releaseConnection removes entries from
        // connectionMap; walking the live key set while removing would throw
        // ConcurrentModificationException.
        for (connectionId in connectionMap.keys.toTypedArray()) {
            releaseConnection(connectionId)
        }
        val manager = connectionManager
        if (manager != null) {
            val timer = manager.p
            if (timer != null) {
                timer.cancel()
                manager.p = null
            }
            manager.a.removeCallbacksAndMessages(null)
            val current = manager.g
            if (current > 0) {
                manager.j(current)
            }
            manager.f = 0
            manager.n = null
            manager.o.clear()
            manager.d.clear()
        }
        // The maps are cleared again, including the name-keyed notificationTextMap and
        // statusTextMap that releaseConnection leaves alone, and updateStats then publishes a
        // snapshot sized for zero connections when a streamer exists.
        connectionMap.clear()
        connectionTypes.clear()
        statsMap.clear()
        notificationTextMap.clear()
        statusTextMap.clear()
        updateStats()
        eventBus.a(ReleaseConnectionsEvent(c02.a.i().h))
    }

    fun updateStats() {
        // Builds a kl4 sized to the connection count, fills it through fillConnectionStats and
        // stores it in the notification snapshot; without a streamer it does nothing, and a
        // streamer without a MAIN output throws.
        val streamer = this.streamer
        if (streamer != null) {
            val stats = kl4(connectionMap.size)
            val main = streamer.b[ThreadRole.MAIN] as FrameSource?
            if (main != null) {
                stats.b = main.n
                stats.a = System.currentTimeMillis() - startTime
                fillConnectionStats(stats)
                do {
                    val value = notifyStateFlow.value
                } while (!notifyStateFlow.h(value, cj4.a(value as cj4, stats, null, 0L, 0, 0.0f, 0, null, 0, 254)))
            } else {
                throw IllegalStateException("After release(), the streamer is no longer available")
            }
        }
    }

    suspend fun retryConnection(connection: Connection) {
        // A retry uses up a pending slot only when the f flag of the UI snapshot is set and a slot
        // exists. Example: with two pending and capture running, the count drops to 1 and
        // createConnection runs; with capture stopped the count still drops, but nothing opens.
        if (!(uiHolder.h.value as bj4).f) {
            return
        }
        if (pendingCount.get() <= 0) {
            return
        }
        pendingCount.decrementAndGet()
        if (isCaptureStarted()) {
            createConnection(connection)
        }
        stopIfIdle()
    }

    suspend fun setAudioGain(gain: Float) {
        // The gain is applied only while audio capture is STARTED. The UI snapshot then gets the
        // level read from rr.o in the settings, not the gain argument.
        if (audioCaptureState != EncoderState.STARTED) {
            return
        }
        val streamer = this.streamer
        if (streamer != null) {
            val audioInput = streamer.c
            if (audioInput != null) {
                audioInput.v = gain
            }
        }
        do {
            val value = uiStateFlow.value
            val level = rr.o.a(dataStore)
        } while (!uiStateFlow.h(value,
                bj4.a(value as bj4, false, null, null, null, null, false, false, null, null, null, null, null, null,
                null, null, false, false, 0, null, null, null, null, null, null, null, null, null,
                (level as Number).toFloat(), false, false, false, false, false, false, false, false, null, 0, false,
                false, false, false, 0, null, -134217729, 4095)))
    }

    fun updateNotification(resId: Int) {
        // Does nothing until notificationHelper exists. The icon follows the f flag of the UI
        // snapshot: the system upload icon when it is set, the app's own icon otherwise.
        val helper = notificationHelper ?: return
        val notification = helper.p
        val text = fromHtml(getString(resId))
        notification.`when` = System.currentTimeMillis()
        notification.icon = if ((uiHolder.h.value as bj4).f) {
            android.R.drawable.stat_sys_upload
        } else {
            R.drawable.ic_stat_qwe
        }
        val style = wg1(10.toByte(), false)
        style.j = gx2.c(text)
        helper.e(style)
        helper.d(text)
        notificationManager?.a(helper.b())
    }

    fun selectAudioDevice(device: AudioDeviceInfo?) {
        var selected = device
        // Device changes are ignored unless audio capture is STARTED and a streamer exists.
        // selected starts as the requested device and becomes null only when the system refuses
        // the communication device.
        if (audioCaptureState != EncoderState.STARTED) {
            return
        }
        val streamer = this.streamer ?: return

        if (device != null) {
            // API 31 and later: for a Bluetooth device, the entry with the same type and address
            // is looked up among availableCommunicationDevices and passed to
            // setCommunicationDevice.
            if (Build.VERSION.SDK_INT >= 31) {
                val manager = getSystemService("audio") as AudioManager
                if (isBluetoothDevice(device)) {
                    h21.c()
                    var match: AudioDeviceInfo? = null
                    for (candidate in manager.availableCommunicationDevices) {
                        h21.c()
                        if (candidate.type == device.type && candidate.address == device.address) {
                            match = candidate
                            break
                        }
                    }
                    // Without a match nothing is routed, but the UI snapshot below still records
                    // the requested device.
                    if (match != null) {
                        manager.mode = 3
                        // Mode 3 is MODE_IN_COMMUNICATION. If setCommunicationDevice returns
                        // false, the device is cleared, the mode goes back to MODE_NORMAL and the
                        // UI records no device.
                        if (manager.setCommunicationDevice(match)) {
                            h21.c()
                            enqueue(nh(this as pj4, null, 3.toByte()))
                            streamer.j(device)
                        } else {
                            manager.clearCommunicationDevice()
                            manager.mode = 0
                            selected = null
                        }
                    }
                } else {
                    // For a non-Bluetooth device any earlier communication device and mode are
                    // reset before the streamer's j gets the new device.
                    manager.clearCommunicationDevice()
                    manager.mode = 0
                    streamer.j(device)
                }
                do {
                    val value = uiStateFlow.value
                } while (!uiStateFlow.h(value,
                        bj4.a(value as bj4, false, null, null, null, null, false, false, null, null, null, null, null,
                        null, null, null, false, false, 0, null, null, null, null, null, null, null, null, selected,
                        0.0f, false, false, false, false, false, false, false, false, null, 0, false, false, false,
                        false, 0, null, -67108865, 4095)))
            } else {
                // Below API 31, Bluetooth input goes through SCO: the first call registers a
                // receiver for SCO and headset state and starts SCO, while later calls, with the
                // receiver already present, route straight to the device in MODE_IN_COMMUNICATION.
                val manager = getSystemService("audio") as AudioManager
                if (isBluetoothDevice(device)) {
                    if (scoReceiver == null) {
                        // Audio switches to the device once the SCO link is reported as connected.
                        btDevice = device
                        val receiver = z44(this, 0.toByte())
                        scoReceiver = receiver
                        val filter = IntentFilter("android.media.ACTION_SCO_AUDIO_STATE_UPDATED")
                        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")
                        registerReceiver(receiver, filter)
                        startBluetoothSco()
                    } else {
                        manager.mode = 3
                        streamer.j(device)
                    }
                } else {
                    manager.mode = 0
                    streamer.j(device)
                }
                do {
                    val value = uiStateFlow.value
                } while (!uiStateFlow.h(value,
                        bj4.a(value as bj4, false, null, null, null, null, false, false, null, null, null, null, null,
                        null, null, null, false, false, 0, null, null, null, null, null, null, null, null, device,
                        0.0f, false, false, false, false, false, false, false, false, null, 0, false, false, false,
                        false, 0, null, -67108865, 4095)))
            }
        } else {
            // A null device clears the UI selection first, then resets the audio route and passes
            // null to the streamer's j.
            do {
                val value = uiStateFlow.value
            } while (!uiStateFlow.h(value,
                    bj4.a(value as bj4, false, null, null, null, null, false, false, null, null, null, null, null,
                    null, null, null, false, false, 0, null, null, null, null, null, null, null, null, null, 0.0f,
                    false, false, false, false, false, false, false, false, null, 0, false, false, false, false, 0,
                    null, -67108865, 4095)))
            val manager = getSystemService("audio") as AudioManager
            if (Build.VERSION.SDK_INT >= 31) {
                manager.clearCommunicationDevice()
            }
            manager.mode = 0
            streamer.j(null)
        }
    }

    suspend fun hasUnsupportedConnections(): Boolean {
        // Combines dj3.c on the stored connection list with the absence of LicenseType.NDI from
        // dj3.b(); the streamer's state plays no part.
        val connections = bi0.a(dataStore) as List<*>
        return dj3.c(connections) && !dj3.b().contains(LicenseType.NDI)
    }

    fun showMessage(code: Int, message: String) {
        // Writes the message and code into the notification snapshot; -1 is the code the error and
        // status helpers use.
        do {
            val value = notifyStateFlow.value
        } while (!notifyStateFlow.h(value, cj4.a(value as cj4, null, null, 0L, 0, 0.0f, 0, message, code, 63)))
    }

    fun showStatusMessage(message: String) {
        // Once minFreeSpace is set, the free space on storageVolume is checked first. Example: a
        // limit of 500 MB with 300 MB free shows no_space_left instead of the message.
        if (minFreeSpace > 0L && c2.l(this, storageVolume) < minFreeSpace) {
            showError(this, R.string.no_space_left)
            return
        }
        showMessage(-1, message)
    }

    /**
     * Reports where a finished recording went (onRecordStateChanged queues it): [status] is the
     * file's display name, or the readable location of its URI. It shows as a status message.
     */
    fun updateStatus(status: String) {
        showStatusMessage(status)
    }

    suspend fun restartRecording() {
        // Restarts in AUDIO_VIDEO mode, passing true and index -1 to hl2.m. On failure the
        // recording is stopped and stopIfIdle may then stop the broadcast.
        val streamer = this.streamer ?: return
        val started = hl2.m(this, dataStore, streamer, RecordingMode.AUDIO_VIDEO, true, -1) as Boolean
        if (!started) {
            stopRecording()
            stopIfIdle()
        }
    }

    open suspend fun setListeners(streamer: StreamerBase) {
        // Open so subclasses can override it; the base registers the two callback objects created
        // with the service.
        streamer.l(streamerListener, streamerCallback)
    }

    fun startBluetoothSco() {
        h21.l()
        // Failures of startBluetoothSco are logged and swallowed, and scoReceiver stays registered
        // either way.
        try {
            (getSystemService("audio") as AudioManager).startBluetoothSco()
        } catch (e: Exception) {
            Log.getStackTraceString(e)
            h21.e()
        }
    }

    suspend fun startIdleTimer() {
        // The timeout is reloaded from the settings on each call, so a changed setting applies to
        // the next countdown, and any watch job already held in connectionJob gets f(null) before
        // it is replaced.
        idleTimeoutMs = (g8.a(dataStore) as Number).toLong()
        connectionJob?.f(null)
        connectionJob = tl5.B(lifecycleScope, null, null, ServiceWatchJob(this, null, 0.toByte()), 3)
    }

    fun registerPowerMonitors() {
        // Sets up a timer job, a receiver for power plug events and, on API 29 and later, a
        // thermal listener; releaseStreamer undoes all three.
        powerJob?.f(null)
        powerJob = tl5.B(lifecycleScope, null, null, ServiceTimerJob(this, null, 2.toByte()), 3)
        val receiver = z44(this, 1.toByte())
        powerReceiver = receiver
        val filter = IntentFilter()
        filter.addAction("android.intent.action.ACTION_POWER_CONNECTED")
        filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED")
        registerReceiver(receiver, filter)
        if (Build.VERSION.SDK_INT >= 29) {
            thermalListener = ThermalListener(this)
            val manager = getSystemService("power") as PowerManager
            val listener = thermalListener
            if (listener != null) {
                manager.addThermalStatusListener(listener)
            }
        }
    }

    suspend fun startRecording(): Boolean {
        // Any running recording is stopped first, so its timers and watch job are gone before the
        // new one starts. It returns false without a streamer or when hl2.m fails, and the split
        // and free-space settings are read only after a successful start.
        stopRecording()
        val mode = if ((uiHolder.h.value as bj4).a) RecordingMode.AUDIO_ONLY else RecordingMode.AUDIO_VIDEO
        val streamer = this.streamer ?: return false
        val started = hl2.m(this, dataStore, streamer, mode, false, recordingIndex) as Boolean
        if (!started) {
            return false
        }
        splitDuration = (hl2.h(dataStore) as Duration).h
        minFreeSpace = (hl2.j(dataStore) as Number).toLong()
        // Without a free-space limit there is nothing to watch, so no storage volume is resolved
        // and no watch job starts.
        if (minFreeSpace <= 0L) {
            return true
        }
        storageVolume = hl2.n(this, dataStore) as StorageVolume?
        storageJob = tl5.B(lifecycleScope, null, null, ServiceWatchJob(this, null, 1.toByte()), 3)
        return true
    }

    suspend fun shutdown() {
        // stopForeground(1) is STOP_FOREGROUND_REMOVE, which drops the notification before
        // releaseStreamer runs with stopService true and ends in stopSelf.
        h21.l()
        stoppingFlag = true
        stopForeground(1)
        releaseStreamer(true, true)
    }

    open suspend fun stopBroadcast() {
        h21.l()
        // The UI snapshot is updated first; then the recording stops, the connections are
        // released, and the notification returns to the idle text with the start action title.
        do {
            val value = uiStateFlow.value
        } while (!uiStateFlow.h(value,
                bj4.a(value as bj4, false, null, null, null, null, false, false, null, null, null, null, null, null,
                null, null, false, false, 0, null, null, null, null, null, null, null, null, null, 0.0f, false,
                false, false, false, false, false, false, false, null, 0, false, false, false, false, 0, null,
                -268435489, 3711)))
        stopRecording()
        releaseConnections()
        val builder = actionNotificationBuilder
        if (builder != null) {
            builder.e = getString(R.string.action_title_start)
        }
        updateNotification(R.string.notification_idle)
    }

    fun enqueue(task: kh1) {
        // The job is created LAZY so it does not run at launch; the consumer started in init
        // starts queued jobs in the order they were sent.
        val job = tl5.B(lifecycleScope, null, CoroutineStart.LAZY, kk(task, null, 3.toByte()), 1)
        eventChannel.k(job)
    }

    fun stopRecording() {
        // Works as a reset that can be called at any time: every job handle is nulled,
        // splitDuration goes to zero, and o runs only if a streamer exists.
        recording = false
        recordingStatusRes = R.string.recording_to_file_initial
        audioStartJob?.f(null)
        audioStartJob = null
        videoStartJob?.f(null)
        videoStartJob = null
        storageJob?.f(null)
        storageJob = null
        splitDuration = 0L
        streamer?.o()
    }

    fun enqueueCommand(command: Any) {
        // Uses the same queue as enqueue; uw2 carries the command into the queued job, and
        // handleCommand is the subclass hook for such commands.
        val job = tl5.B(lifecycleScope, null, CoroutineStart.LAZY, uw2(this, command, null, 8.toByte()), 1)
        eventChannel.k(job)
    }

    open suspend fun toggleMute() {
        // Ignored unless audio capture is STARTED and a streamer exists. The new mute value is the
        // inverse of the snapshot's g flag; it goes to the audio input's t and back into the
        // snapshot.
        if (audioCaptureState == EncoderState.STARTED) {
            val streamer = this.streamer
            if (streamer != null) {
                val muted = !(uiHolder.h.value as bj4).g
                val audioInput = streamer.c
                if (audioInput != null) {
                    audioInput.t = muted
                }
                do {
                    val value = uiStateFlow.value
                } while (!uiStateFlow.h(value,
                        bj4.a(value as bj4, false, null, null, null, null, false, muted, null, null, null, null, null,
                        null, null, null, false, false, 0, null, null, null, null, null, null, null, null, null, 0.0f,
                        false, false, false, false, false, false, false, false, null, 0, false, false, false, false,
                        0, null, -65, 4095)))
            }
        }
    }

    suspend fun onAudioCaptureStateChanged(streamer: StreamerBase, state: EncoderState) {
        // The state is logged and stored before branching, so isCaptureStarted and setAudioGain
        // see it even when it is a failure.
        t61.g.b(getString(R.string.log_audio_capture_state, state.toString()))
        audioCaptureState = state
        // Branches on the EncoderState ordinal: 0 publishes the level and device list, listens for
        // device changes and runs the subclass hook; 1 only stops the device callbacks; any other
        // ordinal releases the streamer but keeps the service.
        when (state.ordinal) {
            0 -> {
                do {
                    val value = uiStateFlow.value
                    val level = rr.o.a(dataStore)
                } while (!uiStateFlow.h(value,
                        bj4.a(value as bj4, false, null, null, null, null, false, false, null, null, null, null, null,
                        null, null, null, false, false, 0, null, null, null, null, null, null, null, null, null,
                        (level as Number).toFloat(), false, false, false, false, false, false, false, false, null, 0,
                        false, false, false, false, 0, null, -134217729, 4095)))
                updateAudioDevices()
                (getSystemService("audio") as AudioManager).registerAudioDeviceCallback(audioDeviceListener, null)
                onAudioCaptureStarted(streamer)
                return
            }

            1 -> {
                (getSystemService("audio") as AudioManager).unregisterAudioDeviceCallback(audioDeviceListener)
                return
            }
        }

        releaseStreamer(false, true)

        // ENCODER_FAIL gets its own text; every other failure state shows the generic audio
        // failure text.
        val text = fromHtml(getString(if (state == EncoderState.ENCODER_FAIL) {
            R.string.audio_status_encoder_fail
        } else {
            R.string.audio_status_fail
        }))
        val helper = notificationHelper
        if (helper != null) {
            val notification = helper.p
            notification.`when` = System.currentTimeMillis()
            notification.icon = R.drawable.ic_stat_qwe
            helper.g = null
            val style = wg1(10.toByte(), false)
            style.j = gx2.c(text)
            helper.e(style)
            helper.d(text)
            notificationManager?.a(helper.b())
        }
    }

    fun updateConnectionStats(streamer: StreamerBase) {
        // Runs on each stats tick. It refreshes every RECORD-type connection's counters from
        // whichever sender stats the streamer has for it, publishes a snapshot when uiActive, and
        // rebuilds the notification text while the f flag is set.
        val record = ConnectionState2.RECORD
        for ((connectionId, connection) in connectionMap) {
            val type = connectionTypes[connectionId] ?: continue
            val stats = statsMap[connectionId]
            // Connections without stats, or of another type, are skipped and keep their previous
            // numbers.
            if (stats == null || type != record) {
                continue
            }
            val rtmp = streamer.h(connectionId)
            val srt = streamer.g(connectionId)
            val webrtc = streamer.f(connectionId)
            val connections = streamer.a
                ?: throw IllegalStateException("After release(), the streamer is no longer available")
            val videoStream = connections.b[connectionId] as BaseSender?
            val videoPackets = videoStream?.a()
            val audioConnections = streamer.a
                ?: throw IllegalStateException("After release(), the streamer is no longer available")
            val audioStream = audioConnections.b[connectionId] as BaseSender?
            val audioPackets = audioStream?.e()

            // d is cleared each tick and set again only when a sender reports a change in the
            // fields compared below, or by the WebRTC packet test.
            stats.d = false
            val bytesTransferred: Long
            if (rtmp != null) {
                bytesTransferred = rtmp.a
                // RTMP: the byte total comes from a, and a change in b or c since the last tick
                // sets d.
                if (stats.g != rtmp.b || stats.f != rtmp.c) {
                    stats.g = rtmp.b
                    stats.f = rtmp.c
                    stats.d = true
                }
            } else if (srt != null) {
                // SRT: bytes are h minus 44 per unit of g, so h 100000 and g 50 give 100000 - 2200
                // = 97800. srt.i goes into e, the value fillConnectionStats tests to choose the
                // listener text.
                bytesTransferred = srt.h - srt.g * 44L
                if (stats.h != srt.a) {
                    stats.h = srt.a
                    stats.d = true
                }
                stats.e = srt.i
            } else if (webrtc != null) {
                val packets = webrtc.a
                // WebRTC: bytes are counted as 1316 per packet in a, so 1000 packets count as
                // 1316000 bytes; d is set once more than 100 packets were seen while c is below
                // 90.0.
                bytesTransferred = 1316L * packets
                if (packets > 100L && webrtc.c < 90.0) {
                    stats.d = true
                }
            } else if (videoPackets != null) {
                bytesTransferred = videoPackets.a
            } else if (audioPackets != null) {
                if (stats.j != audioPackets.c || stats.i != audioPackets.f) {
                    stats.j = audioPackets.c
                    stats.i = audioPackets.f
                    stats.d = true
                }
                bytesTransferred = audioPackets.a + audioPackets.d
            } else {
                bytesTransferred = 0L
            }

            // Bitrate in bits per second since the previous update.
            val now = System.currentTimeMillis()
            val elapsed = now - stats.a
            // Example: 250000 more bytes than the last tick over 2000 ms gives 250000 * 8000 /
            // 2000 = 1000000. A zero or negative interval yields 0 instead of dividing.
            stats.c = if (elapsed > 0L) {
                (bytesTransferred - stats.b) * 8000L / elapsed
            } else {
                0L
            }
            // The current time and byte total become the baseline for the next tick, so each tick
            // measures only the change since the last one.
            stats.a = now
            stats.b = bytesTransferred
            eventBus.a(AppendStats(connection, c02.a.i().h, rtmp, srt, webrtc, videoPackets, audioPackets))
        }

        // Builds the same snapshot as updateStats, but only while uiActive, and a missing MAIN
        // output throws here even though the streamer was passed in.
        if (uiActive) {
            val info = kl4(connectionMap.size)
            val main = streamer.b[ThreadRole.MAIN] as FrameSource?
                ?: throw IllegalStateException("After release(), the streamer is no longer available")
            info.b = main.n
            info.a = System.currentTimeMillis() - startTime
            fillConnectionStats(info)
            do {
                val value = notifyStateFlow.value
            } while (!notifyStateFlow.h(value, cj4.a(value as cj4, info, null, 0L, 0, 0.0f, 0, null, 0, 254)))
        }

        if ((uiHolder.h.value as bj4).f) {
            // Until capture has started, the notification shows the wait text from waitMessageRes
            // instead of statistics.
            if (!isCaptureStarted()) {
                updateNotification(waitMessageRes())
                return
            }
            val helper = notificationHelper
            if (helper != null) {
                val builder = StringBuilder()
                val messages = notificationTextMap
                if (Build.VERSION.SDK_INT >= 29) {
                    val configuration = recordingConfiguration
                    // isClientSilenced on API 29 and later reports that the system is silencing
                    // this app's recording, so the sharing warning leads the text.
                    if (configuration != null && configuration.isClientSilenced) {
                        appendHtmlLine(builder, getString(R.string.audio_input_sharing_warning))
                    }
                }
                // When only the recording is left (no streamer, or no connection and nothing
                // pending), the notification shows just the recording status line.
                if (recording && (this.streamer == null || connectionMap.isEmpty() && pendingCount.get() <= 0)) {
                    appendHtmlLine(builder, getString(recordingStatusRes))
                } else {
                    // Messages of connections that are no longer active are shown after the active ones.
                    val remaining = ArrayList<String>()
                    remaining.addAll(messages.keys)
                    for ((connectionId, connection) in connectionMap) {
                        val name = connection.l() ?: ""
                        val type = connectionTypes[connectionId] ?: continue
                        val stats = statsMap[connectionId]
                        // Once a RECORD connection has sent bytes, its stored message is removed
                        // so the statistics line takes its place.
                        if (stats != null && type == record && stats.b > 0L) {
                            messages.remove(name)
                        }
                        remaining.remove(name)
                        // A connection with a message shows that message; otherwise it shows its
                        // rate and total from the formatter, or nothing if it has no stats yet.
                        if (messages.containsKey(name)) {
                            appendHtmlLine(builder, messages[name])
                            continue
                        }
                        if (stats != null) {
                            val formatter = statsFormatter
                            if (formatter != null) {
                                appendHtmlLine(builder, getString(R.string.notification_statistics,
                                        name, formatter.k(stats.c), formatter.L(stats.b)))
                            }
                        }
                    }
                    for (name in remaining) {
                        appendHtmlLine(builder, messages[name])
                    }
                }
                // An empty text means no connection produced a line, so the generic connecting
                // text is shown.
                val rawText = if (builder.length > 0) builder.toString() else getString(R.string.connecting)
                val text = fromHtml(rawText)
                helper.p.`when` = System.currentTimeMillis()
                val style = wg1(10.toByte(), false)
                style.j = gx2.c(text)
                helper.e(style)
                helper.d(text)
                notificationManager?.a(helper.b())
            }
        }
    }

    suspend fun onVideoCaptureStateChanged(streamer: StreamerBase, state: EncoderState) {
        t61.g.b(getString(R.string.log_video_capture_state, state.toString()))
        videoCaptureState = state
        // Mirrors the audio handler: ordinal 0 runs the video hook, 1 does nothing, and any other
        // ordinal releases the streamer but keeps the service and shows a video failure text.
        when (state.ordinal) {
            0 -> {
                onVideoCaptureStarted(streamer)
                return
            }

            1 -> return
        }

        releaseStreamer(false, true)

        val text = fromHtml(getString(if (state == EncoderState.ENCODER_FAIL) {
            R.string.video_status_encoder_fail
        } else {
            R.string.video_status_fail
        }))
        val helper = notificationHelper
        if (helper != null) {
            val notification = helper.p
            notification.`when` = System.currentTimeMillis()
            notification.icon = R.drawable.ic_stat_qwe
            helper.g = null
            val style = wg1(10.toByte(), false)
            style.j = gx2.c(text)
            helper.e(style)
            helper.d(text)
            notificationManager?.a(helper.b())
        }
    }

    fun fillConnectionStats(info: kl4) {
        // Fills the g, h and i slots of info by position in connectionMap's insertion order, so
        // info must have room for at least connectionMap.size entries, as the kl4 sized in
        // updateStats and updateConnectionStats does.
        var index = 0
        val statusTexts = statusTextMap
        for ((connectionId, connection) in connectionMap) {
            val stats = statsMap[connectionId]
            info.g[index] = connection.l() ?: ""
            if (stats != null) {
                val formatter = statsFormatter
                if (formatter != null) {
                    val speedText = formatter.k(stats.c)
                    val sizeText = formatter.L(stats.b)
                    val listeners = stats.e
                    // e below zero marks stats without a listener count: createConnection starts
                    // every entry at -1 and only the SRT path overwrites it, so only SRT links can
                    // get the listener text.
                    info.h[index] = if (listeners < 0) {
                        getString(R.string.connection_stats, speedText, sizeText)
                    } else {
                        getString(R.string.connection_stats_srt_listen, listeners, speedText, sizeText)
                    }
                }
                info.i[index] = stats.d
            } else {
                // Without stats yet, the slot reads connecting and the flag is false.
                info.h[index] = getString(R.string.connecting)
                info.i[index] = false
            }
            // statusTextMap is keyed by connection.e() and handed over whole, so lines that
            // createConnections wrote for connections that never opened stay in it until
            // releaseConnections clears it.
            statusTexts[connection.e()] = getString(R.string.connection_status, connection.l() ?: "", info.h[index])
            index++
        }
        info.f = statusTexts
        info.c = recording
        info.d = recordingStatusRes
        // e is true while any connection awaits a retry; j is true for any mediaState other than
        // NOTHING.
        info.e = pendingCount.get() > 0
        info.j = mediaState != NagState.NOTHING
    }

    fun waitMessageRes(): Int {
        // The Bluetooth text is chosen only while an SCO receiver exists and audio has not
        // started; in every other case the generic please-wait text is used.
        if (scoReceiver != null && audioCaptureState != EncoderState.STARTED) {
            return R.string.awaiting_bluetooth
        }
        return R.string.please_wait
    }

    suspend fun startStream(): Serializable {
        // Returns a Pair of success flag and string resource, typed as Serializable, and opens
        // nothing itself. Example: capture running, hl2.g false and no stored connections gives
        // (false, no_connections_found).
        if (!isCaptureStarted()) {
            return Pair(false, waitMessageRes())
        }
        val connections = bi0.a(dataStore) as List<*>
        if (!(hl2.g(this, dataStore) as Boolean)) {
            if (connections.isEmpty()) {
                return Pair(false, R.string.no_connections_found)
            }
            if (!(bi0.c(this, dataStore) as Boolean)) {
                return Pair(false, R.string.not_connected)
            }
        }
        return Pair(true, R.string.connecting)
    }

    suspend fun checkIdle() {
        val now = System.currentTimeMillis()
        // While shouldStayActive holds, the countdown is reset, so it restarts from the full
        // timeout after every active period.
        if (shouldStayActive()) {
            idleSince = 0L
            return
        }
        var since = idleSince
        if (since == 0L) {
            idleSince = now
            since = now
        }
        val elapsed = now - since
        h21.c()

        val message: SpannableString
        // Example: with the 60000 ms default and 45000 ms elapsed, the text shows 15000 ms left;
        // at exactly 60000 the countdown still shows, and at 61000 the streamer is released while
        // the service keeps running.
        val timeout = idleTimeoutMs
        if (elapsed <= timeout) {
            val formatter = statsFormatter
            message = fromHtml(getString(R.string.idle_countdown_notification,
                    if (formatter != null) formatter.n(timeout - elapsed) else ""))
        } else {
            releaseStreamer(false, true)
            message = fromHtml(getString(R.string.idle_timeout_notification))
        }

        val helper = notificationHelper
        if (helper != null) {
            val notification = helper.p
            notification.`when` = System.currentTimeMillis()
            notification.icon = R.drawable.ic_stat_qwe
            helper.g = null
            val style = wg1(10.toByte(), false)
            style.j = gx2.c(message)
            helper.e(style)
            helper.d(message)
            notificationManager?.a(helper.b())
        }
    }

    open fun serviceClass(): Class<*> {
        // Open so a subclass can name a different service class; the base names StreamerService.
        return StreamerService::class.java
    }

    suspend fun createConnection(connection: Connection) {
        // Only URLs whose scheme m95.d accepts are handled; without a streamer the id stays -1 and
        // nothing is recorded. Each scheme builds its own config and registers it with streamer.a
        // under a lock on that holder.
        val url = connection.u()
        val scheme = if (url != null) Uri.parse(url).scheme else null
        if (!m95.d(scheme)) {
            return
        }
        var connectionId = -1
        val streamer = this.streamer
        if (streamer != null) {
            if ("srt".equals(scheme, ignoreCase = true)) {
                // SRT: a URISyntaxException from og0.c yields -1. Example for the j adjustment:
                // 5000 becomes 0, while 0 and 10500 are kept as they are.
                connectionId = try {
                    val config = og0.c(connection)
                    val value = config.j
                    if (1 <= value && value < 10500) {
                        config.j = 0
                    }
                    if ((uiHolder.h.value as bj4).a) {
                        config.a = RecordingMode.AUDIO_ONLY
                    }
                    streamer.e(config)
                } catch (e: URISyntaxException) {
                    -1
                }
            } else if ("rist".equals(scheme, ignoreCase = true)) {
                // RIST: mode and profile are picked by the stored indexes k() and r() from the
                // arrays h65.F returns, and the audio-only flag overrides the mode; a null url or
                // mode skips registration.
                val config = RistConfig(28.toByte(), false)
                config.j = RecordingMode.AUDIO_VIDEO
                config.k = RistProfile.MAIN
                config.i = connection.u()
                config.j = (h65.F(ng0.a, arrayOf<RecordingMode>()) as Array<RecordingMode>)[connection.k()]
                config.k = (h65.F(ng0.c, arrayOf<RistProfile>()) as Array<RistProfile>)[connection.r()]
                if ((uiHolder.h.value as bj4).a) {
                    config.j = RecordingMode.AUDIO_ONLY
                }
                val connections = streamer.a
                    ?: throw IllegalStateException("After release(), the streamer is no longer available")
                if (config.i != null && config.j != null) {
                    synchronized(connections) {
                        connectionId = connections.c(null, config)
                    }
                } else {
                    Log.e("Streamer", "Connection config is invalid")
                    connectionId = -1
                }
            } else if (m95.e(scheme)) {
                val enabled = dataStore.d(bi0.i.b, bi0.i.a) as Boolean
                val config = ConnectionConfig()
                var address = connection.u()
                if (address != null) {
                    val index = address.indexOf("/*\$")
                    if (index >= 0) {
                        address = address.replaceRange(index, "/*\$".length + index, "").toString()
                    }
                }
                config.a = address
                config.b = (h65.F(ng0.a, arrayOf<RecordingMode>()) as Array<RecordingMode>)[connection.k()]
                config.c = connection.n()
                config.d = enabled
                if ((uiHolder.h.value as bj4).a) {
                    config.b = RecordingMode.AUDIO_ONLY
                }
                val connections = streamer.a
                    ?: throw IllegalStateException("After release(), the streamer is no longer available")
                if (TextUtils.isEmpty(config.a)) {
                    Log.e("Streamer", "Connection config is invalid")
                    connectionId = -1
                } else {
                    // One WebRtcWorker is created per holder. Each new client takes the next id
                    // from d, is stored in b under that id, and gets its own signaling thread
                    // started.
                    synchronized(connections) {
                        if (connections.q == null) {
                            connections.q = WebRtcWorker()
                        }
                        val webRtcConnection = WebRtcSignalingClient(++connections.d, connections, config, false)
                        connections.b.put(connections.d, webRtcConnection)
                        if (webRtcConnection.d == null) {
                            val worker = WebRtcSignalingThread(webRtcConnection, 0.toByte())
                            webRtcConnection.d = worker
                            worker.start()
                        }
                        connectionId = connections.d
                    }
                }
            } else if ("ndi".equals(scheme, ignoreCase = true)) {
                // Without the NDI licence the connection is not opened (the screen offers the subscription).
                if (!ndiLicensed()) {
                    return
                }
                // NDI: the name from connection.l() is the required field. The JSON settings and
                // the capabilities XML are optional, and errors while building either are
                // swallowed, which leaves that config field unset.
                val config = NdiConfig(8.toByte(), false)
                config.l = RecordingMode.AUDIO_VIDEO
                config.i = connection.l()
                config.l = RecordingMode.values()[connection.k()]
                try {
                    val ndi = JSONObject()
                    val machineName = connection.h()
                    ndi.put("machinename", if (TextUtils.isEmpty(machineName)) m71.u(this) else machineName)
                    val groups = connection.d()
                    if (!TextUtils.isEmpty(groups)) {
                        ndi.put("groups", JSONObject().put("send", groups))
                    }
                    val discovery = connection.c()
                    if (!TextUtils.isEmpty(discovery)) {
                        ndi.put("networks", JSONObject().put("ips", "").put("discovery", discovery))
                    }
                    ndi.put("vendor",
                            JSONObject()
                                .put("name", qc.i("8p&npDNYD%~_FBpm", "u8UVBag67UHA8w5S+H3aOw=="))
                                .put("id", qc.i("8p&npDNYD%~_FBpm",
                                        "d2KJugBdB9TxtRvH5tNKkqJYwfFNhPgop6wfnGON2EeGQAdxvZDxU+9cwcad2QuA")))
                    config.j = JSONObject().put("ndi", ndi).toString()
                } catch (e: JSONException) {
                } catch (e: GeneralSecurityException) {
                }
                try {
                    if (!TextUtils.isEmpty(connection.j())) {
                        // Custom capabilities are used only if they are well-formed XML.
                        val factory = DocumentBuilderFactory.newInstance()
                        // Entity expansion is turned off before the stored XML is parsed; the
                        // parsed document is only a check and is thrown away.
                        factory.isExpandEntityReferences = false
                        factory.newDocumentBuilder()
                            .parse(ByteArrayInputStream(connection.j().toByteArray(StandardCharsets.UTF_8)))
                        config.k = connection.j()
                    } else {
                        config.k = "<ndi_capabilities web_control=\"https://vendor.example/\"  ntk_ptz=\"true\"  ntk_exposure_v2=\"true\" />"
                    }
                } catch (e: ParserConfigurationException) {
                } catch (e: IOException) {
                } catch (e: SAXException) {
                }
                h21.c()
                if (streamer.a == null) {
                    throw IllegalStateException("After release(), the streamer is no longer available")
                }
                if (TextUtils.isEmpty(config.i as String?)) {
                    Log.e("Streamer", "Connection config is invalid")
                    connectionId = -1
                } else {
                    val connections = streamer.a
                    synchronized(connections) {
                        connectionId = connections.a(config)
                    }
                }
            } else {
                // Every scheme that m95.d accepts and the branches above do not match lands here,
                // configured as RtmpOptions.
                val enabled = bi0.b(dataStore) as Boolean
                val config = RtmpOptions()
                // Defaults are set first and then overwritten from the stored connection. A null
                // url, mode or PlatformType value is rejected.
                config.b = RecordingMode.AUDIO_VIDEO
                config.c = PlatformType.DEFAULT
                config.f = true
                config.a = connection.u()
                config.b = (h65.F(ng0.a, arrayOf<RecordingMode>()) as Array<RecordingMode>)[connection.k()]
                config.c = (h65.F(ng0.b, arrayOf<PlatformType>()) as Array<PlatformType>)[connection.b()]
                config.d = connection.v()
                config.e = connection.n()
                config.f = enabled
                if ((uiHolder.h.value as bj4).a) {
                    config.b = RecordingMode.AUDIO_ONLY
                }
                val connections = streamer.a
                    ?: throw IllegalStateException("After release(), the streamer is no longer available")
                if (config.a == null || config.b == null || config.c == null) {
                    Log.e("Streamer", "Connection config is invalid")
                    connectionId = -1
                } else {
                    synchronized(connections) {
                        connectionId = connections.b(config)
                    }
                }
            }
        }

        // stats.e starts at -1, so fillConnectionStats shows the plain statistics text until an
        // SRT sender reports a listener count. For the manager's history, a c() of 10 gives 5000 /
        // 10 = 500.
        if (connectionId != -1) {
            connectionMap[connectionId] = connection
            val stats = fh0()
            stats.e = -1
            statsMap[connectionId] = stats
            val manager = connectionManager
            if (manager != null) {
                val interval = 5000 / manager.c().toInt()
                manager.d.put(connectionId, ConnectionLossHistory(interval))
                manager.o.add(connectionId)
            }
            eventBus.a(OnCreateConnection(connection, c02.a.i().h))
        }
        h21.c()
    }

    suspend fun createConnections(): List<*> {
        // A connecting status line is written for every stored connection before it is opened, so
        // failed ones still appear in statusTextMap; the whole stored list is returned whether or
        // not each opened.
        val connections = bi0.a(dataStore) as List<*>
        for (item in connections) {
            val connection = item as Connection
            statusTextMap[connection.e()] = getString(R.string.connection_status,
                    connection.l(), getString(R.string.connecting))
            createConnection(connection)
        }
        return connections
    }

    final override fun onBind(intent: Intent): IBinder {
        // super.onBind lets LifecycleService dispatch its start event; every client gets the same
        // binder.
        super.onBind(intent)
        h21.l()
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        h21.l()
        // Startup work is queued rather than run here, so it goes through the same ordered channel
        // as later tasks.
        enqueue(ServiceStartTask(this, null))
    }

    override fun onDestroy() {
        super.onDestroy()
        h21.l()
        // The bound activity, if any, is finished, and ServiceTask variant 2 is queued after
        // super.onDestroy has run.
        val bound = boundActivity
        if (bound != null) {
            val activity = bound as h4
            h21.m()
            activity.finish()
        }
        boundActivity = null
        enqueue(ServiceTask(this, null, 2.toByte()))
    }

    final override fun onTaskRemoved(intent: Intent?) {
        super.onTaskRemoved(intent)
        h21.l()
        // Task removal queues ServiceTask variant 3; the method is final, so subclasses cannot
        // change this.
        enqueue(ServiceTask(this, null, 3.toByte()))
    }

    open fun shouldStayActive(): Boolean {
        // Used by checkIdle: the idle countdown runs only while this is false.
        return uiActive || (uiHolder.h.value as bj4).f
    }

    fun isCaptureStarted(): Boolean {
        if (streamer != null) {
            // Audio-only mode (the a flag) needs only audio STARTED; otherwise video and audio
            // must both be STARTED. Example: video STARTED with audio still FAILED gives false.
            val audioOnly = (uiHolder.h.value as bj4).a
            val started = EncoderState.STARTED
            if (if (audioOnly) audioCaptureState == started else videoCaptureState == started && audioCaptureState == started) {
                return true
            }
        }
        return false
    }

    suspend fun startNtpSync() {
        val server = bi0.d(dataStore) as String
        // An empty server setting skips sync and leaves ntpSync null; the two NtpResultCallback
        // variants are passed to NtpSync as its two callbacks.
        if (server.length > 0) {
            t61.g.b(getString(R.string.ntp_syncing, server))
            ntpSync = NtpSync(server, NtpResultCallback(this, 0.toByte()), NtpResultCallback(this, 1.toByte()))
        }
    }

    /** Stops the broadcast once no connection is active or pending, unless a recording is running. */
    suspend fun stopIfIdle() {
        // Example: with a streamer, no connections and one pending retry, it returns at once; with
        // none pending and a recording running, only the status text changes.
        if (streamer != null && (!connectionMap.isEmpty() || pendingCount.get() > 0)) {
            return
        }
        if (recording) {
            recordingStatusRes = R.string.recording_to_file
            return
        }
        stopBroadcast()
    }

    open fun updateAudioInfo() {
        val streamer = this.streamer
        if (streamer != null) {
            var devices: List<*>? = null
            // The microphone list from the audio input's c() is read only on API 29 and later;
            // below that null is published alongside the configuration and the communication
            // device.
            if (Build.VERSION.SDK_INT >= 29) {
                val audioInput = streamer.c
                if (audioInput != null) {
                    devices = audioInput.c()
                }
            }
            do {
                val value = uiStateFlow.value
            } while (!uiStateFlow.h(value,
                    bj4.a(value as bj4, false, null, null, null, null, false, false, null, null, null, null, null,
                    null, null, null, false, false, 0, null, null, null, null, null, recordingConfiguration,
                    communicationDevice, devices, null, 0.0f, false, false, false, false, false, false, false, false,
                    null, 0, false, false, false, false, 0, null, -58720257, 4095)))
        }
    }

    fun updateAudioDevices() {
        // Publishes the device list from tq.c(this) into the UI snapshot; it runs when audio
        // capture starts and whenever devices change.
        do {
            val value = uiStateFlow.value
        } while (!uiStateFlow.h(value,
                bj4.a(value as bj4, false, null, null, null, null, false, false, null, null, null, null, null, null,
                null, null, false, false, 0, null, null, null, null, tq.c(this), null, null, null, null, 0.0f, false,
                false, false, false, false, false, false, false, null, 0, false, false, false, false, 0, null,
                -4194305, 4095)))
    }

    open suspend fun onAudioCaptureStarted(streamer: StreamerBase) {
    }

    /**
     * Called by releaseStreamer when the service keeps running after a release.
     */
    abstract fun onReleased()

    /**
     * Subclass hook for the commands queued through enqueueCommand.
     */
    abstract suspend fun handleCommand(command: Any)

    /** Queues a task, under the name the Java callers use (NtpResultCallback, DispatchRunnable2). */
    fun launch(task: kh1) {
        enqueue(task)
    }

    /** The device the recording is routed to, as the audio routing and recording-configuration callbacks report it. */
    @JvmField
    var routedDevice: AudioDeviceInfo? = null

    /** Publishes the recording's audio info again: its configuration, routed device and microphones. */
    fun refreshNotification() {
        // The routed device replaces communicationDevice before publishing, so the UI shows the
        // route last reported by the callbacks.
        communicationDevice = routedDevice
        updateAudioInfo()
    }

    /** Reads the audio devices again when one is added or removed (AudioDeviceListener). */
    fun resetAudioState() {
        updateAudioDevices()
    }

    /** Queues an event for handleCommand, under the name the Java callers use (AudioDeviceListener, SurfaceHolderCallback, StreamServiceConnection). */
    fun launchWith(command: Any) {
        enqueueCommand(command)
    }

    /** Whether the last start also started a recording (with no connection the recording alone runs): `recording`. */
    var recordingAvailable: Boolean
        get() = recording
        set(value) {
            recording = value
        }

    /** Bytes sent and the time they took, counted from the stream's start (the notification's rate figures). */
    var trafficBytes: Long = 0L
    var trafficTime: Long = 0L

    /** Set until the service has been promoted to the foreground with a built notification. */
    var foregroundPending: Boolean = true

    /** An NDI receiver's capture text (DispatchRunnable2 kind 8), such as its PTZ commands: the service's message reader takes it. */
    fun onStatusMessage(message: String) {
        // onMessage is empty in this class, so the text is dropped unless a subclass overrides it.
        onMessage(message)
    }
}
