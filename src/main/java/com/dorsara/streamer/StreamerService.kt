package com.dorsara.streamer

import android.content.Intent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.projection.MediaProjection
import android.os.Build
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.math.pow
import org.json.JSONObject
import unnamed.ApiClient
import unnamed.AudioSettings
import unnamed.CacheOwner
import unnamed.CameraConfig
import unnamed.CameraHelper
import unnamed.CameraInfo
import unnamed.CameraSource
import unnamed.CameraSupport
import unnamed.CaptureSettings
import unnamed.CodecLookup
import unnamed.ColorTempPresets
import unnamed.ConnectionManager
import unnamed.CoroutineScopeHolder
import unnamed.DisplayImport
import unnamed.EmptyModuleRegistry
import unnamed.EncoderImport
import unnamed.GeoPlaceTracker
import unnamed.JsonCodec
import unnamed.JsonConfig
import unnamed.JsonFormat
import unnamed.Logger
import unnamed.ModeCategory
import unnamed.ModuleValidator
import unnamed.OptionsImport
import unnamed.OverlayImport
import unnamed.PauseImport
import unnamed.PermissionUtils
import unnamed.ProfileImport
import unnamed.RecordingMode
import unnamed.SettingsImport
import unnamed.StreamerBase
import unnamed.VideoStreamer

class StreamerService : ConnectionManager(), SensorEventListener {
    var isStereo: Boolean = false
    var isAudioActive = false
    var isAudioOnly = false
    var sensorManager: SensorManager? = null
    var lastOrientation = 0
    var lastOrientationX = 0
    var isVideoMirrored = 1
    var lastUpdateTime: Long = 0
    var lastRotationTime: Long = 0

    var cameraSettings = CaptureSettings()
    var cameraController: CacheOwner? = null
    /**
     * The map is synchronized per call. Iterating over it still needs a lock on the map.
     */
    val sharedValues: MutableMap<Any?, Any?> = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
    var dataSource: GeoPlaceTracker? = null

    val audioMap = LinkedHashMap<Any?, Any?>()
    val frameMap = LinkedHashMap<Any?, Any?>()
    val defaultRangeIndex = LinkedHashMap<Any?, Any?>()

    var cameraSource: CameraSource? = null
    var videoSource: CoroutineScopeHolder? = null
    var mediaProjection: MediaProjection? = null
    var projectionIntent: Intent? = null
    var audioJob: CoroutineScopeHolder? = null
    var audioJob2: CoroutineScopeHolder? = null
    var displaySource: CoroutineScopeHolder? = null
    var cameraId = -1
    var streamMode =  RecordingMode.AUDIO_VIDEO
    var pendingUrl = ""
    var active = false
    var flashMode = "off"

    var gpsFormat: String = ""

    val pendingKeys = LinkedHashSet<Any?>()
    var activeUrl: String? = null
    /**
     * The codec copies the default format's settings and strictness. Its module is validated
     * against the new config only when it is not the empty registry.
     */
    val serviceScope: JsonCodec = run {
        val base = JsonFormat.Default
        val module = base.module
        val config = JsonConfig(false, base.configuration.settings, base.configuration.isStrict)
        val codec = JsonCodec(config, requireNotNull(module))
        if (module !== EmptyModuleRegistry) {
            module.visit(ModuleValidator(config))
        }
        codec
    }
    var connectionJob: CoroutineScopeHolder? = null

    var audioLevel: CameraInfo? = null

    var currentKey = ""
    val frameCallback = ApiClient(this, 9)
    var activeMode = ModeCategory.MAIN
    val mainPinnedStreams = LinkedHashMap<Any?, Any?>()
    val activeSessions = LinkedHashMap<Any?, Any?>()
    val connections = LinkedHashMap<Any?, Any?>()
    val overlaySets = LinkedHashMap<Any?, Any?>()

    companion object {
        const val DEFAULT_CAMERA_ID = 0

        @JvmStatic
        fun buildCameraSupport(map: LinkedHashMap<*, *>, td: CaptureSettings): LinkedHashMap<String, CameraSupport> {
            val result = LinkedHashMap<String, CameraSupport>()
            for ((key, value) in map) {
                // A camera counts as supported only when its level is strictly above zero. Every
                // entry shares the same settings instance.
                val supported = (value as CameraInfo).level > 0.0f
                result[key as String] = CameraSupport(supported, td)
            }
            return result
        }
    }

    fun applyParams(dj: VideoStreamer) {
        // Live session settings win; the defaults are used when there is no session or it returns
        // none.
        cameraSettings = dj.session?.currentSettings() ?: dj.defaultSettings
        refreshState(dj)

        if ((Build.VERSION.SDK_INT >= 29) && isAudioOnly) {
            val cameraKey = CameraHelper.cameraKey(dj.getStreamUrl(), dj.getStreamName())
            // Nothing is set when there is no info for this camera key. Facing 0 gets one channel
            // and any other facing gets two.
            streamerState.state.value.cameraInfoMap?.get(cameraKey)?.let { cameraInfo ->
                val channelCount =
                    if (Build.VERSION.SDK_INT >= 29) (if (cameraInfo.facing == 0) 1 else 2) else -1
                dj.audioCapture?.setChannelCount(channelCount)
            }
        }
        frameRateMonitor?.update()
    }

    suspend fun applyConfigJson(k: JSONObject) {
        val status = k.optJSONObject("status")
        // GPS settings change only when "gps_on" is present. If the key is missing, the current
        // format and location source stay as they are.
        if (status != null && status.has("gps_on")) {
            val gpsOn = status.optBoolean("gps_on")
            if (gpsOn) {
                gpsFormat =
                    status.optString("gps_format", "<% gps_coord() %>")
                // Updates are started only when none are running and permission is granted.
                // Without permission the format is still stored, but no updates are started.
                if (dataSource == null) {
                    if (PermissionUtils.hasLocationPermission(this)) {
                        restartLocationUpdates()
                    }
                }
            } else {
                gpsFormat = ""
                val pauseState = streamerState.state.value.pauseState
                // If no pinned set exists for the current pause state, location updates keep
                // running. They stop only when a set exists and none of its overlays need
                // location.
                val activeSessions = mainPinnedStreams[pauseState] as Set<*>?
                if (activeSessions != null) {
                    if (!OptionsImport.needsLocation(overlayStore, activeSessions)) {
                        dataSource?.stop()
                        dataSource = null
                    }
                }
            }
        }

        val display = k.optJSONObject("display")
        if (display != null) {
            DisplayImport.importDisplay(settingsStore(), display)
            onDisplayConfigChanged()
        }
        val conn = k.optJSONArray("conn")
        if (conn != null) {
            // Clearing first makes the import replace the connection list rather than merge into
            // it. Only the store named by the key is cleared, though both stores are passed in.
            connectionStore.clear()
            ProfileImport.importConnections("conn", conn, settingsStore(), connectionStore, talkbackStore, null)
        }
        val tb = k.optJSONArray("tb")
        if (tb != null) {
            talkbackStore.clear()
            ProfileImport.importConnections("tb", tb, settingsStore(), connectionStore, talkbackStore, null)
        }
        val overlay = k.optJSONArray("overlay")
        if (overlay != null) {
            overlayStore.clear()
            OverlayImport.importOverlays(overlay, PermissionUtils.hasLocationPermission(this), true, overlayStore, null)
        }
        val widget = k.optJSONArray("widget")
        if (widget != null) {
            widgetStore.clear()
            OverlayImport.importWidgets(widget, widgetStore, null)
        }

        val enc = k.optJSONObject("enc")
        if (enc != null) {
            val vid = enc.optJSONObject("vid")
            if (vid != null) {
                val list = CodecLookup.videoCodecs(this)
                ProfileImport.importVideo(list, vid, settingsStore(), null)
                EncoderImport.importVideoOptions(settingsStore(), vid)
            }
            val aud = enc.optJSONObject("aud")
            if (aud != null) {
                EncoderImport.importAudio(aud, settingsStore(), null)
                AudioSettings.inputGainDbPref.set(
                    settingsStore(),
                    AudioSettings.clampInputGain(aud.optDouble("mic_gain", 0.0).toFloat())
                )
            }

            val record = enc.optJSONObject("record")
            if (record != null) {
                SettingsImport.importRecord(record, settingsStore(), null)
                OptionsImport.importRecordOptions(settingsStore(), record)
            }

            val adv = enc.optJSONObject("adv")
            if (adv != null) {
                SettingsImport.importAdvanced(adv, settingsStore(), null)
                SettingsImport.importAdvancedOptions(settingsStore(), adv)
                val pause = adv.optJSONObject("pause")
                if (pause != null) {
                    PauseImport.importPause(overlayStore, widgetStore, settingsStore(), pause)
                }
            }
        }
        // Runs onConfigChanged at most once, and only for these keys. A key that is present but
        // has the wrong JSON type still triggers it. "status" and "display" are left out; display
        // has its own callback above.
        val dynamicKeys = listOf("conn", "tb", "overlay", "widget", "enc")
        for (dynamicKey in dynamicKeys) {
            if (k.has(dynamicKey)) {
                onConfigChanged()
                break
            }
        }
    }

    suspend fun setVolumeDb(k: Double) {
        Logger.verbose()
        val gainDb = AudioSettings.clampInputGain(k.toFloat())
        AudioSettings.inputGainDbPref.set(settingsStore(), gainDb)
        // convert decibels to a linear gain factor
        val gainScalar = 10.0.pow(gainDb / 20.0).toFloat()
        setVolume(gainScalar)
    }

    override suspend fun onReadyBase(xg: StreamerBase) {
        // Bases that are not VideoStreamer are ignored.
        val dj = xg as? VideoStreamer ?: return
        if (settingsStore().read(CameraConfig.picturesAsPreviewed.key, CameraConfig.picturesAsPreviewed.defaultValue)) {
            // This setting can only turn picture mirroring off. It never turns it back on here.
            dj.session?.mirrorPictures = false
        }
        refreshState(dj)
        val isStabilizationEnabled = ColorTempPresets.scaleFactorPref.get(settingsStore())
        // A factor of exactly 1.0 is skipped.
        if (isStabilizationEnabled != 1.0f) {
            applyScaleFactor(isStabilizationEnabled)
        }
        updateStreamerState()
        restoreStreams()
    }
}
