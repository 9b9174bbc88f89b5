package com.dorsara.streamer

import android.content.Intent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.projection.MediaProjection
import com.softvelum.larixbroadcaster.web.R
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.math.abs
import kotlinx.coroutines.flow.update
import unnamed.BaseStreamerService
import unnamed.ButtonRenderer
import unnamed.ByteTagged
import unnamed.CacheOwner
import unnamed.CameraHelper
import unnamed.CameraInfo
import unnamed.CaptureSource
import unnamed.ColorCorrectionSettings
import unnamed.ComposableLambdaFactory
import unnamed.ConnectionManager
import unnamed.CoroutineJob2
import unnamed.DownloadBlock
import unnamed.GeoPlaceTracker
import unnamed.LocationCallback
import unnamed.MediaUtils
import unnamed.ModeCategory
import unnamed.NoPermissionLocationTracker
import unnamed.ObservingChildHolder
import unnamed.PreviewOverlayPrefs
import unnamed.SettingsUtil
import unnamed.VideoStreamer

// Excerpt of StreamerService: stop, restart, zoom, screen-state and orientation handling.
// Members declared elsewhere in the class that this part uses:
// suspend fun renderOverlay()
// fun releaseStream(value: Boolean)
// fun resetPreviewState()
// fun updateForegroundNotification()
// suspend fun applyVideoChange(streamer: VideoStreamer)
// suspend fun showIdle()
// fun updateMediaSources(mode: ModeCategory)
// suspend fun syncVideoListeners(mode: ModeCategory)
// fun applyDefaultSettings()
class StreamerService : ConnectionManager(), SensorEventListener {
    lateinit var serviceScope: ObservingChildHolder
    var cameraSource: CaptureSource? = null
    var videoSource: CoroutineJob2? = null
    var displaySource: CoroutineJob2? = null
    var activeUrl: String? = null
    var connectionJob: CoroutineJob2? = null
    var isStereo = false
    var isAudioActive = false
    var isFlagSet = false
    var dataSource: GeoPlaceTracker? = null
    var projectionIntent: Intent? = null
    var mediaProjection: MediaProjection? = null
    var activeMode = ModeCategory.MAIN
    var audioJob2: CoroutineJob2? = null
    val audioMap = LinkedHashMap<Any, Any>()
    var audioLevel: CameraInfo? = null
    val frameMap = LinkedHashMap<Any, Any>()
    val defaultRangeIndex = LinkedHashMap<Any, Any>()
    val sharedValues: MutableMap<Any, Any?> = Collections.synchronizedMap(LinkedHashMap())
    var cameraController: CacheOwner? = null
    var cameraSettings: ColorCorrectionSettings = ColorCorrectionSettings()
    val mainPinnedStreams = LinkedHashMap<Any, Any>()
    val activeSessions = LinkedHashMap<Any, Any>()
    var sensorManager: SensorManager? = null
    var lastUpdateTime = 0L
    var lastOrientationX = 0
    var lastOrientation = 0
    val pendingKeys = LinkedHashSet<Any>()
    var pendingUrl: String = ""

    suspend fun restartPipeline() {
            mainPinnedStreams.clear()
            activeSessions.clear()
            showIdle()
            renderOverlay()
            // The previous connection job is cancelled first, so only one launched job is left
            // running.
            connectionJob?.cancel(null)
            connectionJob = ButtonRenderer.launchJob(MediaUtils.getOrCreateSharedScope(this), null, null, DownloadBlock(this, null, 3.toByte()), 3)
            _uiState.update {
                it.copy(connectionMonitoring = true, isMicrophonesEnabled = true)
            }
        }

        fun restartLocationUpdates() {
            updateForegroundNotification()
            // The old tracker is stopped before a new one is picked, so two never run at once.
            dataSource?.stop()
            dataSource = null
            // Without any location permission a tracker that needs none is used
            val locationHelper = if (ComposableLambdaFactory.checkPermission(this@StreamerService, "android.permission.ACCESS_FINE_LOCATION") != 0 && ComposableLambdaFactory.checkPermission(this@StreamerService, "android.permission.ACCESS_COARSE_LOCATION") != 0) NoPermissionLocationTracker(this@StreamerService) else LocationCallback(this@StreamerService)
            dataSource = locationHelper
            locationHelper.start()
            // The controller gets only a weak reference, so it does not keep a replaced tracker
            // alive.
            dataSource?.let { helper -> cameraController?.locationTrackerRef = WeakReference(helper) }
        }

        suspend fun animateZoom(target: Float) {
            val videoStreamer = streamer as? VideoStreamer ?: return
            val key = CameraHelper.cameraKey(videoStreamer.getStreamUrl(), videoStreamer.getStreamName())
            val cameraInfo = uiState.value.cameraInfoMap?.get(key) ?: return
            // Walks the integer zoom steps from lower to upper, each covering one zoomRatio-wide
            // band of ratios starting at lower * zoomRatio. With lower = 1, zoomRatio = 0.5 and
            // target 1.2, the bands are 0.5..1.0 and then 1.0..1.5, so step 2 is chosen. A target
            // outside every band changes nothing.
            var current = (cameraInfo.zoomRange.lower as Number).toFloat() * cameraInfo.zoomRatio
            val range = (cameraInfo.zoomRange.lower as Number).toInt()..(cameraInfo.zoomRange.upper as Number).toInt()
            for (step in range) {
                val ratio = current + cameraInfo.zoomRatio
                when {
                    // The upper edge is checked first, so a target within 0.05 of a band's end
                    // picks the next step rather than this one.
                    abs(target - ratio) < 0.05f -> {
                        setZoomLevel(step + 1)
                        break
                    }
                    abs(target - current) < 0.05f || target in current..ratio -> {
                        setZoomLevel(step)
                        break
                    }
                }
                current = ratio
            }
            ByteTagged.log(arrayOf<Any?>())
        }

        suspend fun setZoomLevel(zoom: Int) {
            val videoStreamer = streamer as? VideoStreamer ?: return
            applyVideoChange(videoStreamer)
            // The zoom step goes into dataSize, and the other fields are reset alongside it.
            cameraSettings.apply {
                isCloudStorage = true
                downloadStatus = 0L
                cacheKey = 0
                dataSize = zoom
            }
            applyDefaultSettings()
        }

        suspend fun changeScreenState(mode: ModeCategory) {
            val videoStreamer = streamer as? VideoStreamer ?: return
            ByteTagged.log(arrayOf<Any?>())
            // Keeps the screen state in force before this change, so it is read before the update
            // below.
            activeMode = uiState.value.screenState
            _uiState.update { state ->
                state.copy(screenState = mode)
            }
            videoStreamer.audioEncoder?.muted = PreviewOverlayPrefs.isMuteActive(getDataStore(), mode)
            updateMediaSources(mode)
            syncVideoListeners(mode)
            videoStreamer.videoEncoder?.enabled = PreviewOverlayPrefs.isShownOnPreview(getDataStore(), mode)
            videoStreamer.videoEncoder?.flipped = PreviewOverlayPrefs.isBlackoutActive(getDataStore(), mode)
            // Mirroring follows whether the new mode is standby or paused, not a stored
            // preference.
            videoStreamer.videoEncoder?.mirrored = SettingsUtil.isStandbyOrPaused(mode)
            // The hint needs the preference on, and only STANDBY and PAUSE have a message. Other
            // standby or paused modes show nothing.
            if (SettingsUtil.isStandbyOrPaused(mode) && getDataStore().getBoolean(PreviewOverlayPrefs.showPauseHint.defaultValue, PreviewOverlayPrefs.showPauseHint.key)) {
                when (mode) {
                    ModeCategory.STANDBY -> showMessage(0, getString(R.string.standby_idle_hint))
                    ModeCategory.PAUSE -> showMessage(0, getString(R.string.pause_hint))
                    else -> {}
                }
            }
        }

        override suspend fun stopService(keepPipeline: Boolean, fullStop: Boolean) {
            resetPreviewState()
            sensorManager?.unregisterListener(this)
            dataSource?.stop()
            dataSource = null
            mediaProjection?.stop()
            mediaProjection = null
            projectionIntent = null
            cameraSource = null
            videoSource?.cancel(null)
            videoSource = null
            audioMap.clear()
            frameMap.clear()
            defaultRangeIndex.clear()
            // Pinned streams and sessions are saved here, before the maps are cleared below.
            // Moving this after those clears would save empty maps.
            if (fullStop && getDataStore().getBoolean(PreviewOverlayPrefs.saveStreamsOnStop.defaultValue, PreviewOverlayPrefs.saveStreamsOnStop.key)) {
                PreviewOverlayPrefs.saveMainPinnedStreams(getDataStore(), streamEntries, mainPinnedStreams)
                PreviewOverlayPrefs.saveActiveSessions(getDataStore(), sessionEntries, activeSessions)
            }
            cameraController?.release()
            cameraController = null
            sharedValues.clear()
            mainPinnedStreams.clear()
            activeSessions.clear()
            // The display source outlives a partial stop and is cancelled only on a full stop.
            if (fullStop) {
                displaySource?.cancel(null)
                displaySource = null
            }
            releaseStream(false)
            audioLevel = null
            _uiState.update { it.copy(overlayBars = emptyList()) }
            BaseStreamerService.release2(this, keepPipeline, fullStop)
        }

        fun setOrientation(shift: Int, degrees: Int) {
            // Both values are stored even when the streamer is not a VideoStreamer.
            lastOrientation = degrees
            lastOrientationX = shift
            (streamer as? VideoStreamer)?.run {
                setDisplayRotation(degrees)
                // Display rotation is always applied. Video rotation is skipped only while stereo,
                // active audio and a live broadcast all hold together.
                if (!isStereo || !isAudioActive || !uiState.value.isBroadcastOn) {
                    setVideoRotation(shift)
                }
            }
        }
}
