package com.dorsara.streamer

import android.hardware.SensorEventListener
import android.hardware.camera2.params.RggbChannelVector
import android.os.Build
import android.util.Log
import com.dorsara.streamer.entity.Connection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StreamerService : ConnectionManager(), SensorEventListener {

    val connections = LinkedHashMap<Int, StreamingConnection>()
    val overlaySets = LinkedHashMap<String, ConnectionOverlaySet>()

    private var cameraSettings: CaptureSettings? = CaptureSettings()
    private val audioMap = LinkedHashMap<String, MutableList<Float>>()
    private val frameMap = LinkedHashMap<String, Int>()
    private val defaultRangeIndex = LinkedHashMap<String, Int>()

    private val pendingKeys = mutableSetOf<String>()

    private var previousEntry = 0

    val mainPinnedStreams = LinkedHashMap<Int, StreamingConnection>()

    var activeUrl: String? = null

    private var audioJob: Job? = null
    private var audioJob2: Job? = null

    private var activeMode: ModePriority = ModePriority.MAIN

    private var isStereo: Boolean = false

    private suspend fun updateDeviceStatus() {
        if (uiState.value.isBroadcastOn) {
            return
        }
        activeMode = ModePriority.MAIN

        // The standby preference takes precedence over the pause state; otherwise MUTED is kept
        // and anything else becomes MAIN.
        val mode = if (coroutineScope().read(startInStandbyMode.key, startInStandbyMode.defaultValue)) {
            ModePriority.STANDBY
        } else {
            val pauseState = uiState.value.pauseState
            if (pauseState == ModePriority.MUTED) {
                ModePriority.MUTED
            } else {
                ModePriority.MAIN
            }
        }
        changeScreenState(mode)
    }

    private fun applyCameraSettings(videoStreamer: VideoStreamer, keepScale: Boolean, keepTriggers: Boolean, keepGains: Boolean) {
        if (state != EncoderState.STARTED) {
            return
        }
        val key = CameraHelper.cameraKey(videoStreamer.getStreamUrl(), videoStreamer.getStreamName())

        // Without a lock entry for this camera, nothing changes and the UI state is not updated.
        val cameraLock = uiState.value.listener.get(key) ?: return
        val hasFlag = cameraLock.hasAnyFlag()

        val settings = cameraSettings
        var trigger: String? = null
        // Two modes: if any lock flag is set, restore the saved fields and clear the flags;
        // otherwise snapshot the current settings and set flags from the preferences.
        if (hasFlag) {
            if (settings != null) {
                val saved = cameraLock.listener
                if (saved != null) {
                    if (cameraLock.audioFocusLost) {
                        settings.scale = saved.scale
                        settings.modeIndex = saved.modeIndex
                    }
                    if (cameraLock.waitingBlockLost) {
                        settings.afTrigger = saved.afTrigger
                        settings.aeTrigger = saved.aeTrigger
                        settings.autoMode = saved.autoMode
                    }
                    if (cameraLock.audioEffectLost) {
                        settings.flags = saved.flags
                        // Builds a new vector from the saved components, so the live settings and
                        // the snapshot never share this gains object.
                        settings.gains = RggbChannelVector(
                            saved.gains.red,
                            saved.gains.greenEven,
                            saved.gains.greenOdd,
                            saved.gains.blue
                        )
                        // Non-null here: the enclosing check already required cameraLock.listener
                        // to be non-null.
                        settings.transform = cameraLock.listener!!.transform
                    }
                }
            }
            cameraLock.audioFocusLost = false
            cameraLock.audioEffectLost = false
            cameraLock.waitingBlockLost = false
            // Pushes the restored settings to the encoder and refreshes the UI state.
            applyDefaultSettings()
        } else {
            if (settings != null) {
                // Snapshot taken before the flags are set, so a later call with a flag set
                // restores from it.
                cameraLock.listener = CaptureSettings(settings)
            }
            // The scale lock is kept only when this camera lock is enabled, even if the preference
            // asks for it.
            cameraLock.audioFocusLost = keepScale && cameraLock.enabled
            cameraLock.waitingBlockLost = keepTriggers
            cameraLock.audioEffectLost = keepGains
            if (cameraLock.hasAnyFlag()) {
                trigger = cameraLock.describeFlags()
                // The muxer sink is rerouted only when at least one lock flag was just set.
                videoStreamer.videoEncoder?.muxerSink = routedAudioDevice
            }
        }

        // In the restore branch trigger stays null, which clears cameraInUseMessage.
        mutableUiState.update { it.copy(cameraSettings = cameraSettings, controlBarHideMs = PlatformCompat.platformHelper.currentTimeMs(), cameraInUseMessage = trigger) }
    }

    // Reads the three lock preferences and applies them to the current camera.
    suspend fun applyCameraLocks(videoStreamer: VideoStreamer) {
        val keepScale = coroutineScope().read(lockScale.key, lockScale.defaultValue)
        val keepTriggers = coroutineScope().read(lockTriggers.key, lockTriggers.defaultValue)
        val keepGains = coroutineScope().read(lockGains.key, lockGains.defaultValue)
        applyCameraSettings(videoStreamer, keepScale, keepTriggers, keepGains)
    }

    fun hasLockedSettings(videoStreamer: VideoStreamer): Boolean {
        val key = CameraHelper.cameraKey(videoStreamer.getStreamUrl(), videoStreamer.getStreamName())
        val cameraLock = uiState.value.listener.get(key)
        return cameraLock?.hasAnyFlag() ?: false
    }


    fun storeRanges(cameras: LinkedHashMap<String, CameraInfo>) {
        for ((key, info) in cameras.entries) {
            val levels = ArrayList<Float>()
            val index: Int
            // A fixed 1.0..1.0 range gets an empty level list and index 0 instead of built levels.
            if (info.range.lower == 1.0f && info.range.upper == 1.0f) {
                index = 0
            } else {
                index = UriUtils.buildZoomLevels(levels, info.range.lower.toFloat(), info.range.upper.toFloat(), true)
            }
            audioMap[key] = levels
            frameMap[key] = index
            // The current and default indexes start equal for every camera.
            defaultRangeIndex[key] = index
        }
    }

    fun flipCamera(cameraId: String?, physicalCameraId: String?) {
        if (state != EncoderState.STARTED) {
            return
        }
        val videoStreamer = streamer as? VideoStreamer ?: return
        DebugLog.d()
        // Stops the timer and drops every pending callback and message on the main handler before
        // the switch.
        frameRateMonitor?.run {
            timer?.cancel()
            timer = null
            mainHandler.removeCallbacksAndMessages(null)
        }
        if (cameraId == null) {
            Log.d("StreamerGL", "flip Camera")
            videoStreamer.videoEncoder?.run {
                switchCamera()
                // After a toggle, url and streamKey follow the new camera so the camera key below
                // matches it.
                videoStreamer.url = deviceId
                videoStreamer.streamKey = streamName
            }
        } else {
            Log.d("StreamerGL", "flip to Camera: $cameraId")
            videoStreamer.videoEncoder?.let {
                // An empty physical id is passed as null.
                if (physicalCameraId.isNullOrEmpty()) {
                    it.setParameter(cameraId, null)
                } else {
                    it.setParameter(cameraId, physicalCameraId)
                }
            }
        }
        val cameraInfoMap = uiState.value.cameraInfoMap
        if (!cameraInfoMap.isNullOrEmpty()) {
            val key = CameraHelper.cameraKey(videoStreamer.getStreamUrl(), videoStreamer.getStreamName())
            frameRateMonitor?.let {
                val info = cameraInfoMap[key]
                // Only replace a profile that is already set
                if (it.profile != null) {
                    // If the key is absent from the map, the profile becomes null.
                    it.profile = info
                }
            }
            if (uiState.value.isBroadcastOn) {
                // The range is reapplied only while broadcasting.
                frameRateMonitor?.applyRange()
            }
        }
        applyParams(videoStreamer)
    }


    override suspend fun onSessionChanged(current: StreamerBase) {
        if (current is VideoStreamer) {
            checkAudioSession()
        }
    }

    override fun onAudioRecordingChanged() {
        super.onAudioRecordingChanged()
        recordingConfig?.let { activeUrl = describeRecordingDevice(it, routedDevice) }
    }

    override fun isBusy(): Boolean {
        // Being connected counts as busy whatever the base class reports.
        return connectivityMonitor.isConnected() || super.isBusy()
    }


    private var connectionJob: Job? = null

    private suspend fun scheduleConnectionCheck() {
        // At most one connection job: once connectionJob is set, later calls return here.
        if (connectionJob != null || uiState.value.isBroadcastOn) {
            // A check is already scheduled or the broadcast is on
            return
        }
        if (!coroutineScope().read(ConnectionFeatureGate.enabled.key, ConnectionFeatureGate.enabled.defaultValue)) {
            return
        }

        if (!PermissionGate.hasStoragePermission(this, coroutineScope())) {
            // Without the permission, go on only when a matching connection is stored
            if (Database.boxStore.boxFor(Connection::class.java).query(Connection_.active.b()).build().count() <= 0L) {
                return
            }
        }

        val timeoutSec = ConnectionFeatureGate.reconnectTimeoutSec(coroutineScope())
        connectionJob = ScopeProvider2.scopeOf(this).launch {
            checkConnections(timeoutSec, this@StreamerService)
        }
    }


    private fun applyDefaultSettings() {
        if (state != EncoderState.STARTED) {
            return
        }
        (streamer as? VideoStreamer)?.let { videoStreamer ->
            val settings = cameraSettings

            val encoder = videoStreamer.videoEncoder
            if (encoder != null && settings != null) {
                encoder.setFocusMode(settings)
                encoder.start2()
            }
        }
        mutableUiState.update { it.copy(cameraSettings = cameraSettings, controlBarHideMs = PlatformCompat.platformHelper.currentTimeMs()) }
    }


    suspend fun handleDeviceList(modes: List<KeyFrameMode>) {
        val overlay = resolveNagState(coroutineScope(), modes)
        applyOverlayMode(overlay)
        // When the overlay resolves to NOTHING, the jobs already running are left in place.
        if (overlayMode == ModeOverlay.NOTHING) {
            return
        }
        val flagged = hasFlaggedConnection(modes)
        // Each job is cancelled before its replacement starts, so this method keeps one of each
        // running.
        audioJob2?.cancel()
        audioJob2 = ScopeProvider2.scopeOf(this).launch { connectionCheck(flagged) }
        audioJob?.cancel()
        audioJob = ScopeProvider2.scopeOf(this).launch { overlayCheck() }
    }

    suspend fun checkAudioSession() {
        if (!isActive()) {
            return
        }
        updateDeviceStatus()
        scheduleConnectionCheck()

        // Runs only after scheduleConnectionCheck, so serviceWork is launched only when no
        // connection check job exists, on API 26 and above, and only while not connected.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (connectionJob == null)) {
            if (!connectivityMonitor.isConnected()) {
                ScopeProvider2.scopeOf(this).launch(Dispatchers.IO) { serviceWork() }
            }
        }
    }


}
