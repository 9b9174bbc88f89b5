package com.dorsara.streamer

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.hardware.SensorEventListener
import android.media.AudioPlaybackCaptureConfiguration
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.softvelum.larixbroadcaster.web.R
import com.dorsara.libwebrtc.WebRtcWorker
import com.dorsara.streamer.entity.LarixTuner
import java.util.LinkedHashMap
import unnamed.AppLog
import unnamed.BaseStreamerService
import unnamed.BooleanHolder
import unnamed.ConnectionConfig
import unnamed.ConnectionThread
import unnamed.CoroutineJob
import unnamed.CoroutineLauncher
import unnamed.DurationHolder
import unnamed.Durations
import unnamed.ForegroundHelper
import unnamed.IoDispatchers
import unnamed.LifecycleScopes
import unnamed.MediaServiceBase
import unnamed.MediaType
import unnamed.ModeCategory
import unnamed.PermissionUtils
import unnamed.PlaybackCaptureSetting
import unnamed.PreviewSettings
import unnamed.RemoteSyncTask
import unnamed.StreamStartEvent
import unnamed.StreamerBase
import unnamed.TimeUnitKind
import unnamed.TunableStreamer
import unnamed.ValueHolder
import unnamed.WebRtcConnection

class StreamerService : BaseStreamerService(), SensorEventListener {
    var streamerSetting: Int = 0
    var lastEventTime: Long = 0L
    var activeMediaProjection: MediaProjection? = null
    var activeMediaProjectionIntent: Intent? = null
    var connectionRetryJob: CoroutineJob? = null
    var audioDetectionJob: CoroutineJob? = null
    var previewConnectionJob: CoroutineJob? = null
    var sendCandidates: Boolean = false
    var scheduledJob: CoroutineJob? = null
    var connectionType: ModeCategory = ModeCategory.MAIN
    val pendingConnections: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    val connectionStatus: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    var previewConnectionId: Int = -1
    var previewMediaType: MediaType = MediaType.AUDIO_VIDEO
    var previewLabel: String = ""
    var previewStatus: String = "off"
    var remoteMessage: String = ""
    var statusDetail: String? = null

    suspend fun startStreaming(showToast: Boolean) {
        AppLog.log()
        cancelScheduledJob()
        // A deferred start only sets startDeferred and returns; no connections are prepared and
        // the scheduled job is already cancelled.
        if (shouldDeferStart()) {
            while (true) {
                val value = mutableUiState.value
                // Compare-and-set retry loop: re-reads the state until the copy applies to an
                // unchanged value, so concurrent updates to other fields are not overwritten.
                if (mutableUiState.compareAndSet(value, value.copy(startDeferred = true))) break
            }
            return
        }
        if (!canStart()) {
            if (showToast) {
                MediaServiceBase.showToast(this, cannotStartMessage())
                return
            }
            return
        }
        resetStreamState()
        val streamer = this.streamer ?: return
        val result = prepareConnections()
        val success = result.first
        var messageId = result.second
        if (success) {
            val connectionList = loadConnections()
            recordingAvailable = isRecordingAvailable()
            // With no connections and no recording there is nothing to start, so isStreaming stays
            // false and only the failure message is shown.
            if (connections.isEmpty() && !recordingAvailable) {
                messageId = R.string.unknown_fail
            } else {
                handleDeviceList(connectionList)
                (streamer as? TunableStreamer)?.applySetting(streamerSetting)
                val action = streamAction
                if (action != null) {
                    action.title = getString(R.string.action_title_stop)
                }
                // The helper is attached only when at least one connection exists; recording alone
                // runs without it.
                if (!connections.isEmpty()) {
                    val helper = streamHelper
                    if (helper != null) {
                        helper.attach(streamer, helper.options)
                    }
                } else {
                    // Nothing to stream to, only the local recording runs
                    messageId = R.string.recording_to_file_initial
                }
                while (true) {
                    val value = mutableUiState.value
                    if (mutableUiState.compareAndSet(value, value.copy(isStreaming = true))) break
                }
                // Start time and traffic counters reset on each successful start, so later rate
                // figures count from zero.
                streamStartTime = System.currentTimeMillis()
                trafficBytes = 0L
                trafficTime = 0L
                (application as? App)?.dispatch(StreamStartEvent(1, null, 1.toByte()))
            }
        }
        // Runs on both success and failure, with whichever message was chosen above.
        updateNotification(messageId)
        refreshState()
        if (showToast) {
            // Any message other than connecting is toasted; the connecting case shows the standby
            // hint only in standby mode.
            if (messageId != R.string.connecting) {
                MediaServiceBase.showToast(this, messageId)
                return
            }
            if (uiState.value.mode == ModeCategory.STANDBY) {
                val text = getString(R.string.standby_live_hint)
                showHint(0, text)
            }
        }
    }

    suspend fun startPreview(streamer: StreamerBase) {
        // Below SDK 29 no preview connection is created and previewConnectionId keeps its prior
        // value.
        if (Build.VERSION.SDK_INT < 29) {
            previewStatus = "failed"
            return
        }
        val tunerRepository = this.tunerRepository
        val endpoints = tunerRepository.endpoints
        val tuner: LarixTuner? = tunerRepository.currentTuner()
        val baseUrl = tuner?.baseUrl()
        val offerUrl = endpoints.endpoint(baseUrl, "/api/v1/remote/preview/offer_sdp").url
        val answerUrl = endpoints.endpoint(baseUrl, "/api/v1/remote/preview/answer_sdp").url
        val candidatesUrl = endpoints.endpoint(baseUrl, "/api/v1/remote/preview/candidates").url
        val config = ConnectionConfig()
        config.uri = offerUrl
        config.mode = previewMediaType
        config.label = previewLabel
        config.relayOnly = false
        config.iceServers = PreviewSettings.iceServers.read(settingsStore()).joinToString(",")
        config.answerUrl = answerUrl
        // Candidates are posted to the server only when sendCandidates is set.
        config.candidatesUrl = if (!sendCandidates) null else candidatesUrl
        val manager = streamer.manager
        if (manager != null) {
            val connectionId: Int
            // An empty offer URI creates no connection and stores -1 as the preview id.
            if (!TextUtils.isEmpty(config.uri)) {
                // Locking on the manager keeps the id increment, map insert and one-time worker
                // creation consistent across callers.
                synchronized(manager) {
                    if (manager.webRtcWorker == null) {
                        manager.webRtcWorker = WebRtcWorker()
                    }
                    // The id is pre-incremented, so the first connection gets lastConnectionId + 1
                    // and the same value is the map key and the returned id.
                    val connection = WebRtcConnection(++manager.lastConnectionId, manager, config, true)
                    manager.connections.put(manager.lastConnectionId, connection)
                    if (connection.workerThread == null) {
                        val thread = ConnectionThread(connection, 0.toByte())
                        connection.workerThread = thread
                        thread.start()
                    }
                    connectionId = manager.lastConnectionId
                }
            } else {
                Log.e("Streamer", "Connection config is invalid")
                connectionId = -1
            }
            previewConnectionId = connectionId
            return
        }
        // Reached only when the streamer has no manager.
        throw IllegalStateException("After release(), the streamer is no longer available")
    }

    fun startRemoteSync() {
        val pollInterval = DurationHolder()
        // Poll interval of 5 seconds.
        pollInterval.value = Durations.toDuration(5, TimeUnitKind.SECONDS)
        val pendingValue = ValueHolder()
        remoteMessage = ""
        while (true) {
            val value = mutableUiState.value
            if (mutableUiState.compareAndSet(value, value.copy(remoteSyncActive = true))) break
        }
        updateNotification(R.string.notification_idle)
        val tunerEnabled = BooleanHolder()
        val tuner: LarixTuner? = tunerRepository.currentTuner()
        tunerEnabled.value = if (tuner != null) tuner.isRemoteEnabled() else false
        // The previous job is cancelled first so only one sync task runs at a time.
        previewConnectionJob?.cancel(null)
        val scope = LifecycleScopes.scopeOf(this)
        previewConnectionJob = CoroutineLauncher.launchTask(
            scope,
            IoDispatchers.io,
            block = RemoteSyncTask(this, pendingValue, tunerEnabled, pollInterval, null)
        )
    }

    override suspend fun configureStreamer(streamer: StreamerBase) {
        if (Build.VERSION.SDK_INT >= 29) {
            if (PlaybackCaptureSetting.isEnabled(settingsStore())) {
                // Any earlier projection is stopped and cleared before a new one is requested;
                // without a stored intent it stays null.
                val projection = activeMediaProjection
                if (projection != null) {
                    projection.stop()
                }
                activeMediaProjection = null
                val intent = activeMediaProjectionIntent
                if (intent != null) {
                    val systemService = getSystemService("media_projection")
                    val mediaProjection = (systemService as MediaProjectionManager)
                        .getMediaProjection(-1, intent)
                    activeMediaProjection = mediaProjection
                    if (mediaProjection != null) {
                        // Capture game, media and unknown playback usages
                        val builder = AudioPlaybackCaptureConfiguration.Builder(mediaProjection)
                            .addMatchingUsage(14).addMatchingUsage(1).addMatchingUsage(0)
                        val current = this.streamer
                        if (current != null) {
                            current.playbackCaptureConfig = builder.build()
                            current.playbackCaptureEnabled = true
                        }
                    }
                }
            }
        }
        // The base configuration always runs, whether or not playback capture was set up.
        super.configureStreamer(streamer)
    }

    fun cancelScheduledJob() {
        // The flag is cleared even when no job was scheduled.
        scheduledJob?.cancel(null)
        scheduledJob = null
        while (true) {
            val value = mutableUiState.value
            if (mutableUiState.compareAndSet(value, value.copy(scheduledJobActive = false))) break
        }
    }

    /**
     * Starts streaming, or stops it when it is already running.
     */
    suspend fun toggleStreaming(showToast: Boolean) {
        AppLog.log()
        // Decides from a single snapshot of the state.
        val streaming = uiState.value.isStreaming
        if (streaming) {
            stopStreaming()
        } else {
            startStreaming(showToast)
        }
    }

    override fun startInForeground() {
        AppLog.log()
        val intent = Intent(this, StreamerActivity::class.java)
        intent.flags = 603979776
        val activity = PendingIntent.getActivity(this, 0, intent, 67108864)
        val builder = notificationBuilder
        if (builder != null) {
            builder.contentIntent = activity
            val notification: Notification? = builder.build()
            if (notification != null) {
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    // Microphone and camera service types, plus location when permitted
                    var serviceType: Int
                    if (PermissionUtils.hasLocationPermission(this)) {
                        serviceType = 200
                    } else {
                        serviceType = 192
                    }
                    // 0x20 is the media projection service type
                    if (sdk >= 34) {
                        // From SDK 34 the projection type is added only once a projection grant
                        // exists; below 34 it is always added.
                        if (activeMediaProjectionIntent != null) {
                            AppLog.trace()
                            serviceType = serviceType or 0x20
                        }
                    } else {
                        serviceType = serviceType or 0x20
                    }
                    ForegroundHelper.startForeground(this, notification, serviceType)
                } else if (sdk == 29) {
                    ForegroundHelper.startForeground(this, notification, -1)
                } else {
                    startForeground(101, notification)
                }
                // Cleared only after a notification was built and the service promoted; if
                // building fails it stays pending.
                foregroundPending = false
            }
        }
    }

    suspend fun enterPauseOrStandby() {
        AppLog.log()
        // Does nothing when streaming cannot start, whether or not a stream is running.
        if (canStart()) {
            val uiState = this.uiState
            val streaming = uiState.value.isStreaming
            if (streaming) {
                // Keyed on the declaration order of ModeCategory; reordering its entries silently
                // changes this mapping.
                val mode = when (uiState.value.mode.ordinal) {
                    0 -> ModeCategory.PAUSED
                    1, 2 -> connectionType
                    3 -> ModeCategory.PAUSED
                    else -> throw NoWhenBranchMatchedException()
                }
                changeScreenState(mode)
            } else {
                val mode = when (uiState.value.mode.ordinal) {
                    0 -> ModeCategory.STANDBY
                    1, 2 -> connectionType
                    3 -> ModeCategory.STANDBY
                    else -> throw NoWhenBranchMatchedException()
                }
                changeScreenState(mode)
            }
        }
    }
}
