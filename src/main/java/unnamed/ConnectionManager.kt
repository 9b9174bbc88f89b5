package unnamed

import android.os.Handler
import androidx.core.app.NotificationCompat
import unnamed.ConnectResult as ConnectionResult
import unnamed.ConnectionState2
import unnamed.StreamerBase
import kotlin.Any
import unnamed.ConnectResult
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The streaming service base under the names that the services (StreamerService, UvcService) and
 * the capture classes use. Each hook of [BaseStreamerService] hands on to the hook of the same
 * meaning here, so a subclass overrides these names and the base still reaches them.
 */
abstract class ConnectionManager : BaseStreamerService() {

    /** The running stream's statistics pass (startStatsPass); null before the first stream. */
    var statsJob: Job? = null

    /**
     * The statistics pass (StopRecordingContinuation kind 1: updateConnectionStats fills the screen's statistics,
     * the connections' status texts and the notification) is queued on the service's task queue from the stream's
     * start, once a second, until the stream ends. Inferred: no file holds its timer; a second is the finest step
     * the screen's broadcast time shows.
     */
    fun startStatsPass() {
        statsJob?.cancel()
        statsJob = ScopeProvider2.scopeOf(this).launch {
            while (uiStateFlow.value.streaming) {
                enqueue(StopRecordingContinuation(this@ConnectionManager, null, 1.toByte()))
                delay(1000L)
            }
        }
    }

    /** Handler that capture classes post their state changes to; the service's main handler. */
    @JvmField
    val handler: Handler = mainHandler

    /** Builder of the foreground notification. */
    val notificationBuilder: NotificationCompat.Builder?
        get() = notificationHelper as NotificationCompat.Builder?

    /** Start/stop action of the foreground notification. */
    val notificationAction: NotificationCompat.Action?
        get() = actionNotificationBuilder as NotificationCompat.Action?

    /** Set while the service shuts down; cleared once the foreground notification is posted. */
    var isStopping: Boolean by this::stoppingFlag

    var isRecording: Boolean
        get() = recording
        @JvmName("setIsRecording")   // the base's `recording` already has setRecording on the JVM
        set(value) {
            recording = value
        }

    /** When the broadcast started, 0 when none runs. */
    var streamStartTime: Long by this::startTime

    val uiState
        get() = uiStateFlow

    /** The read side of uiStateFlow (uiHolder), typed. */
    val uiStateHolder
        get() = uiStateFlow

    /** Per-connection status text, by connection id. */
    val statusMessages
        get() = statusTextMap

    /** Per-connection error text for the notification, by connection name. */
    val errorsByName
        get() = notificationTextMap

    /** Stream type of each connection, by streamer connection id. */
    val states
        get() = connectionTypes

    fun settingsStore() = dataStore

    /** Active connections, by streamer connection id. */
    val connections
        get() = connectionMap

    /** Connections being established or waiting for a retry. */
    val retryCount
        get() = pendingCount

    /** Queues a task; tasks run one by one, in the order they were queued. */
    fun submit(task: suspend () -> Unit) {
        enqueue(task as kh1)
    }

    fun stopConnection(connectionId: Int) {
        releaseConnection(connectionId)
    }

    /** Shows a status message given by its string resource. */
    fun showMessage(resId: Int) {
        showError(this, resId)
    }

    @Suppress("UNCHECKED_CAST")
    open fun getServiceClass(): Class<out ConnectionManager> {
        return super.serviceClass() as Class<out ConnectionManager>
    }

    final override fun serviceClass(): Class<*> = getServiceClass()

    /** Posts the foreground notification again after the streamer was released. */
    open fun showForegroundNotification() {
        startInForeground()
    }

    open fun startInForeground() {
    }

    final override fun onReleased() {
        showForegroundNotification()
    }

    open suspend fun handleEvent(event: ActionBase) {
    }

    /** A keyed action goes to the action handling unless the service handles keyed actions itself (UvcService). */
    open suspend fun handleEvent(event: ByteKeyedAction?) {
        if (event != null) {
            handleEvent(event as ActionBase)
        }
    }

    final override suspend fun handleCommand(command: Any) {
        val event: Any? = command
        if (event is ByteKeyedAction) {
            handleEvent(event as ByteKeyedAction?)
        } else if (event === MuteToggleEvent) {
            // The mute button: the base's toggle, then the service's audio sync (syncAudioState).
            toggleMute()
        } else {
            handleEvent(event as ActionBase)
        }
    }

    open suspend fun stopService(keepPipeline: Boolean, fullStop: Boolean) {
        super.releaseStreamer(keepPipeline, fullStop)
    }

    final override suspend fun releaseStreamer(stopService: Boolean, silent: Boolean) {
        stopService(stopService, silent)
    }

    open suspend fun onReadyBase(xg: StreamerBase) {
        super.onVideoCaptureStarted(xg)
    }

    final override suspend fun onVideoCaptureStarted(streamer: StreamerBase) {
        onReadyBase(streamer)
    }

    open suspend fun onStateChange(id: Int, state: ConnectionState2, result: ConnectionResult) {
        super.onConnectionStateChanged(id, state, result)
    }

    final override suspend fun onConnectionStateChanged(connectionId: Int, state: ConnectionState2, status: ConnectResult) {
        onStateChange(connectionId, state, status)
    }

    open fun onPtzXmlReceived(xml: String) {
        super.onMessage(xml)
    }

    final override fun onMessage(text: String) {
        onPtzXmlReceived(text)
    }

    open suspend fun stop() {
        super.stopBroadcast()
    }

    final override suspend fun stopBroadcast() {
        stop()
    }

    open suspend fun configureStreamer(streamer: StreamerBase) {
        super.setListeners(streamer)
    }

    final override suspend fun setListeners(streamer: StreamerBase) {
        configureStreamer(streamer)
    }

    open suspend fun showIdle() {
        super.releaseConnections()
    }

    /** The base's idle handling, for an override of showIdle that ends with it. */
    suspend fun releaseConnectionsBase() {
        super.releaseConnections()
    }

    final override suspend fun releaseConnections() {
        showIdle()
    }

    open suspend fun syncAudioState() {
        super.toggleMute()
    }

    final override suspend fun toggleMute() {
        syncAudioState()
    }

    open suspend fun onSessionChanged(current: StreamerBase) {
        super.onAudioCaptureStarted(current)
    }

    final override suspend fun onAudioCaptureStarted(streamer: StreamerBase) {
        onSessionChanged(streamer)
    }

    open fun onAudioRecordingChanged() {
        super.updateAudioInfo()
    }

    final override fun updateAudioInfo() {
        onAudioRecordingChanged()
    }

    open fun isBusy(): Boolean {
        return super.shouldStayActive()
    }

    final override fun shouldStayActive(): Boolean {
        return isBusy()
    }

    // ---- connection state changes (ConnectionStatusUpdater) ----

    /** How long a failed connection waits before it is retried, in milliseconds; 0 turns retries off. */
    val retryTimeout: Long by this::connectTimeoutMs

    /** The bus the connection events go out on. */
    val events: ServiceEventBus by this::eventBus

    /** The per-connection statistics, by streamer connection id; the connect time stamps their start. */
    val startTimes
        get() = statsMap

    /** Connection failures since the service started. */
    var failureCount: Long = 0L

    /** Failures because the server refused the authentication, counted among [failureCount] too. */
    var authFailureCount: Long = 0L

    /** Stops the broadcast once no connection is active or pending (a suspend step, continuation last). */
    @Suppress("UNCHECKED_CAST")
    fun refreshState(sk: Resumable?): Any? {
        val step: suspend () -> Unit = { stopIfIdle() }
        return step.startCoroutineUninterceptedOrReturn(sk as kotlin.coroutines.Continuation<Unit>)
    }

    /** The base's release of the streamer, for an override of stopService that ends with it (StreamerService). */
    suspend fun releaseStreamerBase(stopService: Boolean, silent: Boolean) {
        super.releaseStreamer(stopService, silent)
    }
}
