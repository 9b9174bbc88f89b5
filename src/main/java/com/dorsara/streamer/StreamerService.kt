/*
 * Runs the streaming service. It builds the streamer from stored preferences in buildStreamer,
 * starts and stops the broadcast and a remote WebRTC preview connection, and imports pushed JSON
 * configuration. handleEvent turns UI actions into camera, zoom, white-balance, overlay, layer and
 * recording changes. Shared state lives in the base class's UI state flows, which are changed
 * either with update or with compareAndSet retry loops, and in per-camera maps keyed by
 * CameraHelper.cameraKey that hold zoom steps and the current zoom index. cameraSettings reaches
 * the encoder through applyDefaultSettings, which does nothing unless the encoder state is
 * STARTED. stopService tears everything down in a fixed order, saving layer selections first when
 * asked, and rotation comes from a sensor listener that throttles events and hands a rotation
 * index to setOrientation.
 */
package com.dorsara.streamer

import android.app.Notification
import android.app.PendingIntent
import android.bluetooth.BluetoothHeadset
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.params.RggbChannelVector
import android.media.AudioManager
import android.media.AudioPlaybackCaptureConfiguration
import android.media.MediaFormat
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import androidx.lifecycle.lifecycleScope
import com.dorsara.libwebrtc.WebRtcWorker
import com.dorsara.streamer.entity.Connection
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.IncomingConnection
import com.dorsara.streamer.entity.LarixTuner
import com.dorsara.streamer.entity.VideoFilterConfig
import com.softvelum.larixbroadcaster.web.R
import io.objectbox.query.PropertyQuery
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URISyntaxException
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Objects
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.xml.sax.SAXException
import unnamed.ActionBase
import unnamed.ApiClient
import unnamed.AppLog
import unnamed.AttachParams
import unnamed.AudioDeviceUtils
import unnamed.AudioRouteBlock
import unnamed.AudioSettings
import unnamed.streamerservice.AudioModes as AudioState
import unnamed.AutoFocusAction
import unnamed.BaseStreamerService
import unnamed.BooleanHolder
import unnamed.ButtonRenderer
import unnamed.ByteTagged
import unnamed.CacheOwner
import unnamed.CameraAction
import unnamed.CameraBuilder
import unnamed.CameraConfig
import unnamed.CameraHelper
import unnamed.CameraInfo
import unnamed.CameraSupport
import unnamed.CaptureDefaults
import unnamed.streamerservice.CaptureSettings
import unnamed.CodecLookup
import unnamed.ColorMatrixShader
import unnamed.ColorTempPresets
import unnamed.CompatHelpers
import unnamed.ComposableLambdaFactory
import unnamed.ConcurrentCameraMode
import unnamed.ConcurrentCameraSelectEvent
import unnamed.ConnectionCallbacks
import unnamed.ConnectionConfig
import unnamed.ConnectionManager
import unnamed.ConnectionFeatureGate
import unnamed.ConnectionResult
import unnamed.ConnectionSettings
import unnamed.ConnectionState2 as ConnectionState
import unnamed.Connection_
import unnamed.CoroutineJob
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Job as CoroutineScopeHolder
import unnamed.CoroutineUtils
import unnamed.Database
import unnamed.DebugLog
import unnamed.DismissAlertAction
import unnamed.DismissNoticeAction
import unnamed.DismissPromptAction
import unnamed.DisplayImport
import unnamed.DisplaySettings
import unnamed.DownloadBlock
import unnamed.DurationHolder
import unnamed.streamerservice.Durations
import unnamed.streamerservice.connectionStore
import unnamed.streamerservice.talkbackStore
import unnamed.streamerservice.overlayStore
import unnamed.streamerservice.widgetStore
import unnamed.EmptyModuleRegistry
import unnamed.EncoderImport
import unnamed.EncoderState
import unnamed.ErrorReporter
import unnamed.FlipAction
import unnamed.ForegroundHelper
import unnamed.GeoPlaceTracker
import unnamed.HandleIntentAction
import unnamed.streamerservice.IdInCondition
import unnamed.ImageLayerConfig_
import unnamed.IntParser
import unnamed.streamerservice.IoDispatchers
import unnamed.JsonCodec
import unnamed.JsonConfig
import unnamed.JsonFormat
import unnamed.KeyFrameMode
import unnamed.CameraHelper as Keys
import unnamed.Layers
import unnamed.ScopeProvider2 as LifecycleScopes
import unnamed.streamerservice.LifecycleState
import unnamed.LocationCallback
import unnamed.LogConfig
import unnamed.Logger
import unnamed.LoggerHolder
import unnamed.LoggerHolder as Logging
import unnamed.MediaServiceBase
import unnamed.MediaUtils
import unnamed.streamerservice.ModeCategory
import unnamed.streamerservice.ModeOverlay
import unnamed.streamerservice.copy
import unnamed.streamerservice.resolveFrameRate
import unnamed.streamerservice.launch
import unnamed.streamerservice.id
import unnamed.streamerservice.text
import unnamed.streamerservice.left
import unnamed.streamerservice.height
import unnamed.streamerservice.state
import unnamed.streamerservice.captureState
import unnamed.streamerservice.applyCaptureSettings
import unnamed.streamerservice.cameraId
import unnamed.streamerservice.captureMode
import unnamed.streamerservice.range
import unnamed.tunerviewmodel.currentTuner
import unnamed.ModuleValidator
import unnamed.NoPermissionLocationTracker
import unnamed.OptionsImport
import unnamed.OverlayImport
import unnamed.OverlayLayers
import unnamed.OverlayMode
import unnamed.PauseAction
import unnamed.PauseImport
import unnamed.PermissionGate
import unnamed.LifecycleUtils as PermissionUtils
import unnamed.PlatformCompat
import unnamed.PlaybackCaptureSetting
import unnamed.PreferenceKeys
import unnamed.PreviewDataSource
import unnamed.PreviewOverlayPrefs
import unnamed.PreviewSettings
import unnamed.ProfileImport
import unnamed.PtzController
import unnamed.RecordPrefs
import unnamed.RecordingMode
import unnamed.RefreshSourcesAction
import unnamed.RemoteSyncTask
import unnamed.RemoveLayerAction
import unnamed.RendererTask
import unnamed.ResetCaptureSettingsAction
import unnamed.ResizeAction
import unnamed.ResumeAction
import unnamed.RgbShaderSource
import unnamed.ScoReceiver
import unnamed.ScopeProvider2
import unnamed.SelectSourceAction
import unnamed.ServiceState
import unnamed.Services
import unnamed.SetAntibandingAction
import unnamed.SetExposureAction
import unnamed.SetGainAction
import unnamed.SetOverlayConfigAction
import unnamed.SetShowAudioLevelAction
import unnamed.SetShowGridAction
import unnamed.SetShowHorizonAction
import unnamed.SetShowSafeAreaAction
import unnamed.SetWhiteBalanceModeAction
import unnamed.SetWhiteBalanceTemperatureAction
import unnamed.SetZoomIndexAction
import unnamed.SetZoomLevelAction
import unnamed.ScaleEvent
import unnamed.SetZoomRatioAction
import unnamed.StreamerCoroutine
import unnamed.SettingsImport
import unnamed.SettingsKeys
import unnamed.SettingsUtil
import unnamed.ShaderSource
import unnamed.ShowCameraInfoAction
import unnamed.SimpleShaderSource
import unnamed.Size2
import unnamed.SplitRecordingAction
import unnamed.StandbyAction
import unnamed.StartAction
import unnamed.StartRecordingAction
import unnamed.StepZoomAction
import unnamed.StopAction
import unnamed.StopRecordingAction
import unnamed.StopStreamAction
import unnamed.StreamStartEvent
import unnamed.StreamerBase
import unnamed.StreamerSession
import unnamed.SubmitKeyAction
import unnamed.SubmitState
import kotlin.time.DurationUnit as TimeUnitKind
import unnamed.ToggleConnectionAction
import unnamed.ToggleLayerAction
import unnamed.ToggleStreamAction
import unnamed.ToggleWebLayerAction
import unnamed.TunableStreamer
import unnamed.UpdatePreferenceAction
import unnamed.UriUtils
import unnamed.UserAgentInfo
import unnamed.ValueHolder
import unnamed.VideoEncoderSettings
import unnamed.VideoListener
import unnamed.VideoStreamer
import unnamed.VideoTrackInfo
import unnamed.WebLayerConfig_
import unnamed.WebRtcConnection
import unnamed.WebRtcSignalingThread
import unnamed.cameraKey
import unnamed.collectWebLayerSettings
import unnamed.findZoomIndex
import unnamed.getOrCreateSharedScope
import unnamed.hasLocationPermission
import unnamed.isStandbyOrPaused
import unnamed.showIdleState
import unnamed.throwIllegalArgument
import unnamed.validateTimestamp
import unnamed.b
import unnamed.streamerservice.*

class StreamerService : ConnectionManager(), SensorEventListener {
    // When this flag, isAudioActive and a live broadcast all hold, setOrientation leaves the video
    // rotation alone and only the display rotation follows the device.
    var isStereo: Boolean = false
    var isAudioActive = false
    var isAudioOnly = false
    // Source of the events handled in onSensorChanged; ResumeAction registers the listener, and
    // startRenderer and stopService unregister it.
    var sensorManager: SensorManager? = null
    // Rotation index last passed to setOrientation (0 to 3 when it comes from onSensorChanged); a
    // sensor reading that yields the same index is ignored.
    var lastOrientation = 0
    var lastOrientationX = 0
    // Chooses which rotation indices give setOrientation a first argument of 1: with the value 1
    // the indices 0 and 2 do, with any other value the indices 1 and 3 do.
    var isVideoMirrored = 1
    // Both times are System.nanoTime values: lastUpdateTime lets through at most one sensor event
    // per 100 ms, and lastRotationTime keeps applied rotations at least 500 ms apart.
    var lastUpdateTime: Long = 0
    var lastRotationTime: Long = 0

    // Capture settings that applyDefaultSettings pushes to the encoder. applyParams replaces them
    // with the session's current or default settings, and the lock logic in applyCameraSettings
    // snapshots and restores parts of them.
    var cameraSettings = CaptureSettings()
    var cameraController: CacheOwner? = null
    // Synchronized map handed to each new CacheOwner; stopService clears it after releasing the
    // controller.
    val sharedValues: MutableMap<Any?, Any?> = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
    // The location tracker in use; restartLocationUpdates replaces it, and stopService and an
    // imported gps_on of false stop it and set it to null.
    var dataSource: GeoPlaceTracker? = null
        // Inferred: the screen's location indicator shows while a location tracker runs.
        set(value) { field = value; uiStateFlow.update { it.copy(showLocation = value != null) } }

    // Per-stream state, keyed by CameraHelper.cameraKey(url, name).
    val audioMap: MutableMap<String, List<Float>> = LinkedHashMap()
    // Zoom index that storeRanges computes for each camera; unlike defaultRangeIndex, zooming
    // never changes it.
    private val frameMap = LinkedHashMap<String, Int>()
    // Current zoom index per camera. setZoomIndex sets it and refreshState publishes it as
    // incomingFlags; it starts equal to the frameMap entry.
    val defaultRangeIndex: LinkedHashMap<String, Int> = LinkedHashMap()

    // PTZ controller created in onReadyBase; onPtzXmlReceived writes the received zoom speed into
    // it, and stopService drops it.
    var cameraSource: PtzController? = null
    // Polling job that calls updateVideo every 500 ms while the PTZ zoom speed is nonzero; it is
    // null when no loop runs.
    var videoSource: Job? = null
    var mediaProjection: MediaProjection? = null
    // Screen-capture consent intent stored by handleIntent. configureStreamer turns it into
    // mediaProjection; while it is set, refreshCanStart reports false and startInForeground on SDK
    // 34 and later adds the projection service type.
    var projectionIntent: Intent? = null
    // Both jobs are launched by handleDeviceList and cancelled by resetStreamState; audioJob runs
    // the overlay check and audioJob2 the flagged-connection check.
    private var audioJob: Job? = null
    private var audioJob2: Job? = null
    // Cancelled only on a full stopService; a partial stop leaves it running.
    var displaySource: CoroutineScopeHolder? = null
    // Id of the remote preview connection in the streamer's connection manager, or -1 when there
    // is none; onStateChange drops events of every other connection id.
    var cameraId = -1
    var streamMode =  RecordingMode.AUDIO_VIDEO
    var pendingUrl = ""
    var active = false
    // Preview connection status text, one of off, connecting, connected or failed, written by
    // onStateChange, releaseStream and startPreview.
    var flashMode = "off"

    // Location text template taken from the imported status section; it is empty while location
    // display is off.
    var gpsFormat: String = ""

    val pendingKeys: LinkedHashSet<String?> = LinkedHashSet()
    var activeUrl: String? = null
    // A JSON codec built from the default format's settings with false as its first configuration
    // value; a serializers module other than the empty registry is visited by a ModuleValidator
    // before the codec is used.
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
    // The single connection-check or autostart job. scheduleConnectionCheck returns early while it
    // is set, restartPipeline replaces it, and the countdown cancel event cancels it.
    private var connectionCheckJob: Job? = null

    // Statistics object that showIdle passes to saveSessionStats; stopService clears it.
    var audioLevel: CameraInfo? = null

    var currentKey = ""
    val frameCallback = ApiClient(this, 9)
    // Screen state in force before the last changeScreenState call; enterPauseOrStandby returns to
    // it.
    var activeMode = ModeCategory.MAIN
    /**
     * Image layer ids per mode category.
     */
    val mainPinnedStreams = LinkedHashMap<ModeCategory, MutableSet<Long>>()
    /**
     * Web layer ids per mode category.
     */
    val activeSessions = LinkedHashMap<ModeCategory, MutableSet<Long>>()
    // Mode name mapped to the uuid-sorted list of that mode's pinned image layers, rebuilt for
    // every mode by updateMediaSources; overlaySets below is the same for web layers and is
    // rebuilt by syncVideoListeners.
    val layerSets = LinkedHashMap<String, List<String>>()
    val overlaySets = LinkedHashMap<String, List<String>>()

    companion object {
        const val DEFAULT_CAMERA_ID = 0

        @JvmStatic
        fun buildCameraSupport(map: LinkedHashMap<*, *>, td: CaptureSettings): LinkedHashMap<String, CameraSupport> {
            val result = LinkedHashMap<String, CameraSupport>()
            for ((key, value) in map) {
                val supported = (value as CameraInfo).level > 0.0f
                result[key as String] = CameraSupport(supported, td)
            }
            return result
        }
    }

    // Takes the session's current settings, falling back to the streamer's defaults when there is
    // no session, and republishes state. On SDK 29 and later in audio-only mode, the capture's
    // channel count follows the camera info's facing value: 0 gives 1 channel, anything else gives
    // 2. The frame-rate monitor, if present, is updated last.
    fun applyParams(dj: VideoStreamer) {
        cameraSettings = dj.session?.currentSettings() ?: dj.defaultSettings
        refreshState(dj)

        if ((Build.VERSION.SDK_INT >= 29) && isAudioOnly) {
            val cameraKey = CameraHelper.cameraKey(dj.getStreamUrl(), dj.getStreamName())
            streamerState.state.value.cameraInfoMap?.get(cameraKey)?.let { cameraInfo ->
                val channelCount =
                    if (Build.VERSION.SDK_INT >= 29) (if (cameraInfo.facing.toInt() == 0) 1 else 2) else -1
                dj.audioCapture?.setChannelCount(channelCount)
            }
        }
        frameRateMonitor?.update()
    }

    // Applies a pushed configuration object section by section. Every section is optional, and an
    // absent one leaves stored settings untouched. The list sections conn, tb, overlay and widget
    // replace rather than merge: the store is cleared before import, so an empty array empties it.
    // Example: {"tb":[]} clears the talkback entries and then calls onConfigChanged once.
    suspend fun applyConfigJson(k: JSONObject) {
        val status = k.optJSONObject("status")
        if (status != null && status.has("gps_on")) {
            val gpsOn = status.optBoolean("gps_on")
            // A tracker starts only when none runs yet and location permission is held; gps_format
            // falls back to the default template when it is missing.
            if (gpsOn) {
                gpsFormat =
                    status.optString("gps_format", "<% gps_coord() %>")
                if (dataSource == null) {
                    if (PermissionUtils.hasLocationPermission(this)) {
                        restartLocationUpdates()
                    }
                }
            } else {
                // The tracker stops only when no pinned image layer of the pause-state mode needs
                // location; when that mode has no set at all, the tracker keeps running.
                gpsFormat = ""
                val pauseState = streamerState.state.value.pauseState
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
            // Display settings trigger onDisplayConfigChanged rather than onConfigChanged.
            DisplayImport.importDisplay(settingsStore(), display)
            onDisplayConfigChanged()
        }
        val conn = k.optJSONArray("conn")
        if (conn != null) {
            // conn and tb both go through importConnections with both stores; only the key and the
            // store cleared first differ.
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
            // Overlays are imported under the location permission as it stands now.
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
                // mic_gain defaults to 0 dB when missing and is clamped before it is stored;
                // unlike setVolumeDb, this does not change the live volume.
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
                // The pause section is read only from inside adv.
                val pause = adv.optJSONObject("pause")
                if (pause != null) {
                    PauseImport.importPause(overlayStore, widgetStore, settingsStore(), pause)
                }
            }
        }
        // onConfigChanged runs once even when several of these keys are present. status and
        // display alone do not trigger it, while an enc key triggers it even when none of its
        // subsections were imported.
        val dynamicKeys = listOf("conn", "tb", "overlay", "widget", "enc")
        for (dynamicKey in dynamicKeys) {
            if (k.has(dynamicKey)) {
                onConfigChanged()
                break
            }
        }
    }

    // Stores the clamped gain and applies it as a linear factor. Example: 6 dB gives 10^(6/20) ≈
    // 2.0, -20 dB gives 0.1, and 0 dB gives 1.0.
    suspend fun setVolumeDb(k: Double) {
        Logger.verbose()
        val gainDb = AudioSettings.clampInputGain(k.toFloat())
        AudioSettings.inputGainDbPref.set(settingsStore(), gainDb)
        // convert decibels to a linear gain factor
        val gainScalar = 10.0.pow(gainDb / 20.0).toFloat()
        setVolume(gainScalar)
    }

    // Runs when the base reports the streamer ready; a streamer that is not a VideoStreamer is
    // ignored. With the pictures-as-previewed preference on, pictures are not mirrored.
    override suspend fun onReadyBase(xg: StreamerBase) {
        val dj = xg as? VideoStreamer ?: return
        if (settingsStore().read(CameraConfig.picturesAsPreviewed.key, CameraConfig.picturesAsPreviewed.defaultValue)) {
            dj.session?.mirrorPictures = false
        }
        // The cameras' zoom steps are stored first, so the state refreshState publishes counts them.
        updateStreamerState()
        refreshState(dj)
        // Holds the stored scale factor; exactly 1.0 means no change and is skipped. Saved streams
        // are restored after the factor is applied.
        val isStabilizationEnabled = ColorTempPresets.scaleFactorPref.get(settingsStore())
        if (isStabilizationEnabled != 1.0f) {
            applyScaleFactor(isStabilizationEnabled)
        }
        restoreStreams()
        // Inferred: the camera's capture takes an NDI receiver's PTZ zoom; each zoom step is one of the camera's zoom steps.
        cameraSource = PtzController { speed -> enqueueCommand(StepZoomAction(speed > 0)) }
    }

    // Only the preview connection (cameraId) reaches the base handler; other connections' events
    // are dropped first. On DISCONNECTED the connection is released with the failed status and, if
    // a streamer still exists, a fresh preview connection is opened, so a lost preview reconnects.
    // KEY_FRAME_REQUIRED changes nothing.
    override suspend fun onStateChange(id: Int, state: ConnectionState, result: ConnectionResult) {
        if (id != cameraId) {
            return
        }
        super.onStateChange(id, state, result)
        when(state) {
            ConnectionState.INITIALIZED, ConnectionState.CONNECTED, ConnectionState.SETUP -> {
                flashMode = "connecting"
            }
            ConnectionState.RECORD -> {
                flashMode = "connected"
            }
            ConnectionState.KEY_FRAME_REQUIRED -> {
            }
            ConnectionState.DISCONNECTED -> {
                releaseStream(true)
                val streamer = streamer ?: return
                startPreview(streamer)
            }
        }
    }

    // Stores the consent intent; because projectionIntent is now set, refreshCanStart publishes
    // canStartStream as false. The audio path is then restarted: capture is stopped, its codec
    // configs are rebuilt through buildStreamer, and capture is prepared again.
    suspend fun handleIntent(intent: Intent) {
        projectionIntent = intent
        refreshCanStart()
        updateForegroundNotification()
        val streamer = streamer
        if (streamer != null) {
            streamer.stopAudioCapture()
            streamer.audioCodecConfigs = buildStreamer().build()
            prepareAudioCapture(streamer)
        }
    }
    // Parses every ntk_ptz_zoom_speed element, and when several carry zoom_speed the last one
    // wins. Malformed XML, I/O errors and non-numeric speeds are swallowed and keep the previous
    // speed; without a document builder nothing is parsed.
    override fun onPtzXmlReceived(xml: String) {
        val aj = cameraSource ?: return
        val xmlObj = aj.documentBuilder
        if (xmlObj != null) {
            verbose {}
            try {
                val root = xmlObj.parse(xml.byteInputStream(StandardCharsets.UTF_8)).getElementsByTagName("ntk_ptz_zoom_speed")
                for (idx in 0 until root.length) {
                    val node = root.item(idx)
                    verbose { node.nodeName }
                    node.attributes?.getNamedItem("zoom_speed")?.nodeValue?.toDouble()?.let { ackState ->
                        aj.zoomSpeed = ackState
                    }
                }
            } catch (ignore: NumberFormatException) {
            } catch (ignore: IOException) {
            } catch (ignore: SAXException) {
            }

        }
        // A nonzero speed starts one polling loop, never a second while one runs, which calls
        // updateVideo every 500 ms until it is cancelled; a speed of zero cancels it. Example:
        // speeds 0.5 then -0.5 keep a single loop running, and 0 ends it.
        val ackState = aj.zoomSpeed
        val job = videoSource
        if (ackState != 0.0) {
            if (job == null) {
                videoSource = lifecycleScope.launch {
                    while (true) {
                        aj.updateVideo()
                        delay(500)
                    }
                }
            }
        } else {
            videoSource?.cancel()
            videoSource = null
        }
    }
    // Does nothing when mode already equals overlayMode, so repeated calls do not rebuild layers;
    // overlayMode is written only after the mode's work is done. Only EndlessMode shows the
    // stream-limit warning. Watermark and TestStream replace the streamer's overlays with fixed
    // text layers and skip that step when the streamer is not a VideoStreamer.
    suspend fun applyOverlayMode(mode: OverlayMode) {
        if (overlayMode != mode) {
            when (mode) {
                OverlayMode.None -> {
                    _uiState.update { currentState ->
                        currentState.copy(
                            showStreamLimitWarn = false
                        )
                    }
                    (streamer as? VideoStreamer)?.setOverlays(null)
                }
                OverlayMode.EndlessMode -> {
                    _uiState.update { currentState ->
                        currentState.copy(
                            showStreamLimitWarn = true
                        )
                    }
                }
                OverlayMode.Watermark -> {
                    _uiState.update { currentState ->
                        currentState.copy(
                            showStreamLimitWarn = false
                        )
                    }
                    // The compact preference counts only as the string "1", which picks the
                    // smaller of each pair of values passed with a layer.
                    val compact = PreferenceKeys.compactOverlay.read(preferenceStore()) == "1"
                    val vs = streamer as? VideoStreamer
                    if (vs != null) {
                        val layers = OverlayLayers().apply {
                            layerMap.clear()
                            addLayer(ImageLayerConfig().apply {
                                id(1)
                                text("<span style='color: #636363;'><b>Streaming with Larix Broadcaster</b></span>")
                                alpha(0f)
                                left(0.5f)
                                height(0.05f)
                            }, if (compact) 8 else 24)
                        }
                        vs.setOverlays(ArrayList(layers.layerMap.values))
                    }
                }
                OverlayMode.TestStream -> {
                    _uiState.update { currentState ->
                        currentState.copy(
                            showStreamLimitWarn = false
                        )
                    }
                    val vs = streamer as? VideoStreamer
                    if (vs != null) {
                        val compact = PreferenceKeys.compactOverlay.read(preferenceStore()) == "1"
                        // Four layers with distinct ids 1 to 4, all centred at 0.5 horizontally,
                        // placed at heights 0.12, 0.41, 0.59 and 0.88.
                        val layers = OverlayLayers().apply {
                            layerMap.clear()
                            addLayer(ImageLayerConfig().apply {
                                id(1)
                                text("<span style='color: #FF3131;'><b>TEST STREAM</b></span>")
                                alpha(0f)
                                left(0.5f)
                                height(0.12f)
                            }, if (compact) 24 else 48)

                            addLayer(ImageLayerConfig().apply {
                                id(2)
                                text("<span style='color: #FF3131;'><b>POWERED BY</b></span>")
                                alpha(0f)
                                left(0.5f)
                                height(0.41f)
                            }, if (compact) 24 else 40)
                            addLayer(ImageLayerConfig().apply {
                                id(3)
                                text("<span style='color: #FF3131;'><b>LARIX BROADCASTER</b></span>")
                                alpha(0f)
                                left(0.5f)
                                height(0.59f)
                            }, if (compact) 24 else 40)
                            addLayer(ImageLayerConfig().apply {
                                id(4)
                                text("<span style='color: #FF3131;'><b>Use Larix Tuner to remove limits</b></span>")
                                alpha(0f)
                                left(0.5f)
                                height(0.88f)
                            }, if (compact) 16 else 32)
                        }
                        vs.setOverlays(ArrayList(layers.layerMap.values))
                    }
                }
                OverlayMode.NtkPtz -> {
                    resetOverlays()
                }
            }
            overlayMode = mode
        }
    }
    // Restarts streaming on the surface, filter and rotations read before stopService runs.
    // Surface and filter must be non-null, otherwise the !! throws after the stop has already
    // happened.
    suspend fun renderOverlay() {
        verbose {  }
        val vs = streamer as? VideoStreamer ?: return
        val currentSurface = vs.surface
        val currentFilter = vs.filter
        val currentVideoRotation = vs.videoRotation
        val currentDisplayRotation = vs.displayRotation
        stopService(false, false)
        startStreaming(currentSurface!!, currentFilter!!, currentVideoRotation, currentDisplayRotation)
    }

    // Reads the stored settings into the UI state
    suspend fun observeUiState() {
        // Retry until the state is swapped without a concurrent change
        while (true) {
            val current = uiState.value
            // Each value comes from the settings store with its declared default, so a missing key
            // yields that default.
            val updated = current.copy(
                isAudioMuted = settingsStore().getBoolean(
                    SettingsKeys.audioMuted.key,
                    SettingsKeys.audioMuted.defaultValue,
                ),
                isOverlayVisible = settingsStore().getBoolean(
                    SettingsKeys.overlayVisible.key,
                    SettingsKeys.overlayVisible.defaultValue,
                ),
                isGridVisible = settingsStore().getBoolean(
                    SettingsKeys.gridVisible.key,
                    SettingsKeys.gridVisible.defaultValue,
                ),
                isHorizonVisible = settingsStore().getBoolean(
                    SettingsKeys.horizonVisible.key,
                    SettingsKeys.horizonVisible.defaultValue,
                ),
                visibleIndicators = SettingsKeys.visibleIndicators.read(settingsStore()),
                indicatorLayout = SettingsKeys.indicatorLayout.read(settingsStore()),
            )
            if (uiState.compareAndSet(current, updated)) {
                return
            }
        }
    }

    // Acts only when a preview connection exists. The connection is removed and released while
    // holding the streamer's lock. If the holder exists but its streamer is gone, the error is
    // reported and cameraId stays as it was; if there is no holder, only cameraId and the status
    // are reset.
    fun releaseStream(isTorchError: Boolean) {
        if (cameraId != -1) {
            streamerHolder?.apply {
                val core = streamer ?: run {
                    ErrorReporter.fail("After release(), the streamer is no longer available")
                    return
                }

                synchronized(core) {
                    core.connections.remove(cameraId)?.release()
                }
            }

            cameraId = -1
            flashMode = if (isTorchError) {
                "failed"
            } else {
                "off"
            }
        }
    }

    // The stream state is cleared before the base stop runs.
    override suspend fun stop() {
        resetStreamState()
        super.stop()
    }

    // Cancels both check jobs, clears the nag state and marks the UI as not streaming.
    // startStreaming calls this before each start, so the previous run's jobs are cancelled before
    // new ones are launched.
    fun resetStreamState() {
        audioJob2?.cancel(null)
        audioJob2 = null

        audioJob?.cancel(null)
        audioJob = null

        currentAction = NagState.NOTHING
        // Retry until the state is swapped without a concurrent change
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(current, current.copy(isStreaming = false))) {
                break
            }
        }

        (streamerHolder as? VideoStreamer)?.setListener(null)
    }

    var isFlagSet = false

    // Forgets every pinned image and web layer selection, runs showIdle, restarts streaming on the
    // same surface, then replaces the connection-check job with a download job and turns
    // connection monitoring and the microphones on.
    suspend fun restartPipeline() {
        mainPinnedStreams.clear()
        activeSessions.clear()
        showIdle()
        renderOverlay()
        connectionCheckJob?.cancel(null)
        connectionCheckJob = ButtonRenderer.launchJob(MediaUtils.getOrCreateSharedScope(this), null, null, DownloadBlock(this, null, 3.toByte()), 3)
        _uiState.update {
            it.copy(connectionMonitoring = true, isMicrophonesEnabled = true)
        }
    }

    // Always replaces the tracker, stopping the old one first so that two never run at once. The
    // notification is refreshed first, and the new tracker reaches the layer controller through a
    // weak reference, so the controller does not keep it alive.
    fun restartLocationUpdates() {
        updateForegroundNotification()
        dataSource?.stop()
        dataSource = null
        // Without any location permission a tracker that needs none is used
        val locationHelper = if (ComposableLambdaFactory.checkPermission(this@StreamerService, "android.permission.ACCESS_FINE_LOCATION") != 0 && ComposableLambdaFactory.checkPermission(this@StreamerService, "android.permission.ACCESS_COARSE_LOCATION") != 0) NoPermissionLocationTracker(this@StreamerService) else LocationCallback(this@StreamerService)
        dataSource = locationHelper
        locationHelper.start()
        dataSource?.let { helper -> cameraController?.locationTrackerRef = WeakReference(helper) }
    }

    // Walks the zoom range one step at a time, widening the window by zoomRatio at each step, and
    // sets the first step whose window holds target within 0.05. Example: lower 1, upper 4,
    // zoomRatio 0.5: step 1 covers 0.5 to 1.0, so target 0.75 sets level 1 and target 1.0 sets
    // level 2. A target beyond every window sets nothing.
    suspend fun animateZoom(target: Float) {
        val videoStreamer = streamer as? VideoStreamer ?: return
        val key = CameraHelper.cameraKey(videoStreamer.getStreamUrl(), videoStreamer.getStreamName())
        val cameraInfo = uiState.value.cameraInfoMap?.get(key) ?: return
        var current = (cameraInfo.zoomRange.lower as Number).toFloat() * cameraInfo.zoomRatio
        val range = (cameraInfo.zoomRange.lower as Number).toInt()..(cameraInfo.zoomRange.upper as Number).toInt()
        for (step in range) {
            val ratio = current + cameraInfo.zoomRatio
            when {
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

    // applyVideoChange first restores any locked values and clears the lock flags; the level is
    // then stored as cameraSettings.dataSize together with the fixed companion fields and pushed.
    suspend fun setZoomLevel(zoom: Int) {
        val videoStreamer = streamer as? VideoStreamer ?: return
        applyVideoChange(videoStreamer)
        cameraSettings.apply {
            isCloudStorage = true
            downloadStatus = 0L
            cacheKey = 0
            dataSize = zoom
        }
        applyDefaultSettings()
    }

    // Records the outgoing screen state in activeMode before publishing the new one, so
    // enterPauseOrStandby can return to it. Audio mute, image layers, web layers and the encoder's
    // enabled, flipped and mirrored flags then follow the new mode; mirrored is true exactly for
    // standby or paused modes. A hint is shown only for STANDBY and PAUSED, and only when the
    // pause-hint setting is on.
    suspend fun changeScreenState(mode: ModeCategory) {
        val videoStreamer = streamer as? VideoStreamer ?: return
        ByteTagged.log(arrayOf<Any?>())
        activeMode = uiState.value.screenState
        _uiState.update { state ->
            state.copy(screenState = mode)
        }
        videoStreamer.audioEncoder?.muted = PreviewOverlayPrefs.isMuteActive(getDataStore(), mode)
        updateMediaSources(mode)
        syncVideoListeners(mode)
        videoStreamer.videoEncoder?.enabled = PreviewOverlayPrefs.isShownOnPreview(getDataStore(), mode)
        videoStreamer.videoEncoder?.flipped = PreviewOverlayPrefs.isBlackoutActive(getDataStore(), mode)
        videoStreamer.videoEncoder?.mirrored = SettingsUtil.isStandbyOrPaused(mode)
        if (SettingsUtil.isStandbyOrPaused(mode) && getDataStore().getBoolean(PreviewOverlayPrefs.showPauseHint.defaultValue, PreviewOverlayPrefs.showPauseHint.key)) {
            when (mode) {
                ModeCategory.STANDBY -> showMessage(0, getString(R.string.standby_idle_hint))
                ModeCategory.PAUSED -> showMessage(0, getString(R.string.pause_hint))
                else -> {}
            }
        }
    }

    // The order of teardown matters: the pinned image and web layer sets are saved, only on a full
    // stop with the save preference on, before they are cleared. displaySource survives a partial
    // stop. The preview connection is released with status off, and the base release runs last
    // with the same two flags.
    override suspend fun stopService(keepPipeline: Boolean, fullStop: Boolean) {
        closeTalkback()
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
        if (fullStop && getDataStore().getBoolean(PreviewOverlayPrefs.saveStreamsOnStop.defaultValue, PreviewOverlayPrefs.saveStreamsOnStop.key)) {
            PreviewOverlayPrefs.saveMainPinnedStreams(getDataStore(), streamEntries, mainPinnedStreams)
            PreviewOverlayPrefs.saveActiveSessions(getDataStore(), sessionEntries, activeSessions)
        }
        cameraController?.release()
        cameraController = null
        sharedValues.clear()
        mainPinnedStreams.clear()
        activeSessions.clear()
        if (fullStop) {
            displaySource?.cancel(null)
            displaySource = null
        }
        releaseStream(false)
        audioLevel = null
        _uiState.update { it.copy(overlayBars = emptyList()) }
        BaseStreamerService.release2(this, keepPipeline, fullStop)
    }

    // Stores both values for later use and always updates the display rotation; the video rotation
    // is updated unless stereo, audio-active and broadcasting all hold.
    fun setOrientation(shift: Int, degrees: Int) {
        lastOrientation = degrees
        lastOrientationX = shift
        (streamer as? VideoStreamer)?.run {
            setDisplayRotation(degrees)
            if (!isStereo || !isAudioActive || !uiState.value.isBroadcastOn) {
                setVideoRotation(shift)
            }
        }
    }

    // Assembles the builder from preferences in this order: identity strings, audio track,
    // connection flags. Radio mode, or a device with no cameras, returns at that point with audio
    // only. Otherwise the size, frame rate and orientation come from the concurrent-camera
    // preferences when that mode is on, and from the single-camera ones when it is off.
    suspend fun buildStreamer(): CameraBuilder {
        val builder = CameraBuilder()
        builder.owner = this@StreamerService
        builder.context = this@StreamerService
        val ua = UserAgentInfo.linuxUserAgent
        val pt = UserAgentInfo.productToken
        val dua = UserAgentInfo.deviceUserAgent
        val appId = UserAgentInfo.appIdentifier
        Log.d("StreamerBuilder", dua)
        builder.linuxUserAgent = ua
        builder.productToken = pt
        builder.deviceUserAgent = dua
        builder.appIdentifier = appId

        val settings = streamerSettings
        val audioConfig = AudioSettings.buildEncoderConfig(scope())
        if (audioConfig.codec == MediaFormat.MIMETYPE_AUDIO_OPUS) {
            // opusAudioFlag is set when the audio codec is Opus; this method does not clear it for
            // other codecs.
            opusAudioFlag = 1
        }
        builder.audioTrack = audioConfig
        Log.d("StreamerBuilder", audioConfig.toString())
        val connectionType = ConnectionSettings.hasAnyConnection()
        builder.hasConnection = connectionType
        builder.streaming = settings.isStreaming()

        if (scope().getPreference(AudioSettings.radioModePref.key, AudioSettings.radioModePref.defaultValue)) {
            return builder
        }

        val concurrentCameraMode = CameraConfig.readConcurrentCameraMode(scope())
        val cameraFacingFront: Boolean
        if (concurrentCameraMode != ConcurrentCameraMode.OFF) {
            cameraFacingFront = CameraConfig.concurrentCamVideoOrientation.getValue(scope()) == "1"
        } else {
            cameraFacingFront = CameraConfig.videoOrientation.getValue(scope()) == "1"
        }
        val cameras = CompatHelpers.listCameras(this)
        if (cameras.isEmpty()) {
            return builder
        }

        val genericCameraInfo = CameraConfig.findCamera(scope(), cameras)
        var cameraSize: Size2

        if (concurrentCameraMode != ConcurrentCameraMode.OFF) {
            cameraSize = CameraConfig.getConcurrentCamVideoSize(scope())
        } else {
            cameraSize = CameraConfig.readStreamSize(scope())
        }
        val recordMp4 = scope().getPreference(RecordPrefs.mp4RecordPref.key, RecordPrefs.mp4RecordPref.defaultValue) &&
            scope().getPreference(RecordPrefs.useCustomRecorderPref.key, RecordPrefs.useCustomRecorderPref.defaultValue)
        val frameRate: Int
        if (concurrentCameraMode != ConcurrentCameraMode.OFF) {
            val fpsStr = CameraConfig.concurrentCamFps.getValue(scope())
            // A concurrent fps string that cannot be parsed falls back to 30.
            frameRate = IntParser.parseOrDefault(30, fpsStr)
        } else {
            frameRate = VideoEncoderSettings.resolveFrameRate(scope(), genericCameraInfo).toInt()
        }
        // The orientation preference "1" swaps width and height
        if (cameraFacingFront) {
            // Example: 1920x1080 becomes 1080x1920, and the recorder below also receives the
            // swapped size.
            cameraSize = Size2(cameraSize.height, cameraSize.width)
        }
        val preferredSize = cameraSize
        val videoTrack =
            VideoEncoderSettings.buildEncoderConfig(scope(), preferredSize, frameRate)
        builder.videoTrack = videoTrack
        if (videoTrack != null) {
            Log.d("StreamerBuilder", videoTrack.toString())
        }
        if (settings.isStreaming()) {
            // While streaming is configured, a default video track of 640x360 at the chosen frame
            // rate and 700000 bps is attached.
            var initialSize = Size2(640, 360)
            val defaultVideo = VideoTrackInfo()
            defaultVideo.videoSize = initialSize
            defaultVideo.frameRate = frameRate.toFloat()
            defaultVideo.bitrate = 700_000
            builder.defaultVideo = defaultVideo
        }
        // A recorder track is added only when both the MP4 record preference and the custom
        // recorder preference are on; both paths set the HEVC fallback from the video track.
        if (!recordMp4) {
            builder.fallbackConfig = VideoEncoderSettings.hevcFallbackConfig(
                videoTrack
            )
            return builder
        }
        val recorderConfig = RecordPrefs.configureRecorder(
            scope(), cameraSize, frameRate, cameraFacingFront, concurrentCameraMode
        )
        builder.recorderTrack = recorderConfig
        builder.fallbackConfig = VideoEncoderSettings.hevcFallbackConfig(
            videoTrack
        )
        return builder
    }

    // With the Bluetooth preference on, a receiver for SCO audio state and headset connection
    // changes is registered and SCO is started, and this path does not prepare capture itself.
    // With the preference off, audio capture is prepared directly.
    suspend fun registerScoReceiver(k: VideoStreamer) {
        if (scope().getPreference(AudioSettings.useBluetoothPref.key, AudioSettings.useBluetoothPref.defaultValue)) {
            val removeCallback = ScoReceiver(this, 0.toByte())
            scoReceiver = removeCallback
            val filter = IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED).apply {
                addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            }
            registerReceiver(removeCallback, filter)
            startBluetoothSco2()
        } else {
            prepareAudioCapture(k)
        }
    }

    // Tries each available communication device that is a Bluetooth device; the first one that
    // setCommunicationDevice accepts is kept and the loop stops. A refusal clears the device and
    // resets the audio mode to normal before the next candidate is tried. Capture is prepared
    // afterwards in every case.
    suspend fun routeBluetoothAudio(k: VideoStreamer) {
        val am = getSystemService(AUDIO_SERVICE) as AudioManager
        if (scope().getPreference(AudioSettings.useBluetoothPref.key, AudioSettings.useBluetoothPref.defaultValue)) {
            val devices = am.availableCommunicationDevices
            for (d in devices) {
                if (AudioDeviceUtils.isBluetoothDevice(d)) {
                    am.setMode(AudioManager.MODE_IN_COMMUNICATION)
                    val success = am.setCommunicationDevice(d)
                    if (success) {
                        d.id
                        d.type
                        Objects.toString(d.productName)
                        LoggerHolder.logger.log()
                        launch(AudioRouteBlock(this, null, 1.toByte()))
                        break
                    } else {
                        am.clearCommunicationDevice()
                        am.setMode(AudioManager.MODE_NORMAL)
                    }
                }
            }
        }
        prepareAudioCapture(k)
    }

    var streamerSetting: Int = 0
    var lastEventTime: Long = 0L
    var connectionRetryJob: CoroutineJob? = null
    var audioDetectionJob: CoroutineJob? = null
    var previewConnectionJob: CoroutineJob? = null
    var sendCandidates: Boolean = false
    var scheduledJob: CoroutineJob? = null
    val pendingConnections: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    val connectionStatus: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    var remoteMessage: String = ""
    var statusDetail: String? = null

    // A pending scheduled job is cancelled first. A deferred start only records startDeferred and
    // returns without a message. When a start is not allowed, the reason is toasted only if
    // showToast is set. prepareConnections yields success plus a message id, and a success with
    // neither connections nor recording becomes unknown_fail.
    suspend fun startStreaming(showToast: Boolean) {
        AppLog.log()
        cancelScheduledJob()
        if (shouldDeferStart()) {
            while (true) {
                val value = mutableUiState.value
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
            if (connectionMap.isEmpty() && !recordingAvailable) {
                messageId = R.string.unknown_fail
            } else {
                // With at least one connection or a recording: the overlay mode and its checks are
                // set up, the action shows the stop title, and the stream helper is attached only
                // when there are connections.
                handleDeviceList(connectionList)
                (streamer as? TunableStreamer)?.applySetting(streamerSetting)
                val action = streamAction
                if (action != null) {
                    action.title = getString(R.string.action_title_stop)
                }
                if (!connectionMap.isEmpty()) {
                    val helper = streamHelper
                    if (helper != null) {
                        helper.attach(streamer, helper.options)
                    }
                } else {
                    // Nothing to stream to, only the local recording runs
                    messageId = R.string.recording_to_file_initial
                }
                // isStreaming is published before the traffic counters reset, the statistics pass
                // starts and the start event is dispatched.
                while (true) {
                    val value = mutableUiState.value
                    if (mutableUiState.compareAndSet(value, value.copy(isStreaming = true))) break
                }
                streamStartTime = System.currentTimeMillis()
                trafficBytes = 0L
                trafficTime = 0L
                startStatsPass()
                (application as? App)?.dispatch(StreamStartEvent(1, null, 1.toByte()))
            }
        }
        // Every path except the deferred and not-allowed returns refreshes the notification and
        // state with the final message. With showToast, any message other than connecting is
        // toasted; a connecting message in STANDBY shows the live hint instead.
        updateNotification(messageId)
        refreshState()
        if (showToast) {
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

    // Opens the remote preview as a WebRTC connection whose offer, answer and candidate URLs are
    // built on the current tuner's base URL; candidates are posted only when sendCandidates is
    // set. The manager's worker and each connection's signaling thread are created once, under the
    // manager's lock. An empty offer URL gives -1, and a streamer without a manager throws.
    suspend fun startPreview(streamer: StreamerBase) {
        // Below SDK 29 no preview connection is created and cameraId keeps its prior
        // value.
        if (Build.VERSION.SDK_INT < 29) {
            flashMode = "failed"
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
        config.mode = streamMode
        config.label = pendingUrl
        config.relayOnly = false
        config.iceServers = PreviewSettings.iceServers.read(settingsStore()).joinToString(",")
        config.answerUrl = answerUrl
        config.candidatesUrl = if (!sendCandidates) null else candidatesUrl
        val manager = streamer.manager
        if (manager != null) {
            val connectionId: Int
            if (!TextUtils.isEmpty(config.uri)) {
                synchronized(manager) {
                    if (manager.webRtcWorker == null) {
                        manager.webRtcWorker = WebRtcWorker()
                    }
                    // The pre-increment updates lastConnectionId before the connection is built,
                    // so the map key, the connection's id and cameraId all match and stay unique
                    // per manager.
                    val connection = WebRtcConnection(++manager.lastConnectionId, manager, config, true)
                    manager.connections.put(manager.lastConnectionId, connection)
                    if (connection.workerThread == null) {
                        val thread = WebRtcSignalingThread(connection, 0.toByte())
                        connection.workerThread = thread
                        thread.start()
                    }
                    connectionId = manager.lastConnectionId
                }
            } else {
                Log.e("Streamer", "Connection config is invalid")
                connectionId = -1
            }
            cameraId = connectionId
            return
        }
        throw IllegalStateException("After release(), the streamer is no longer available")
    }

    // Starts the remote sync task on the IO dispatcher with a 5 second poll interval, cancelling
    // the previous job first so only one runs. The tuner's remote flag is read once, here, into
    // the holder passed to the task.
    fun startRemoteSync() {
        val pollInterval = DurationHolder()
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
        previewConnectionJob?.cancel(null)
        val scope = LifecycleScopes.scopeOf(this)
        previewConnectionJob = CoroutineLauncher.launchTask(
            scope,
            IoDispatchers.io,
            block = RemoteSyncTask(this, pendingValue, tunerEnabled, pollInterval, null)
        )
    }

    // On SDK 29 and later with playback capture enabled, any earlier projection is stopped and a
    // new one is obtained from the stored consent with result code -1, which is
    // Activity.RESULT_OK. Without a stored intent the projection stays null. The capture config
    // goes to the current streamer field, not to the argument, before the base configuration runs.
    override suspend fun configureStreamer(streamer: StreamerBase) {
        if (Build.VERSION.SDK_INT >= 29) {
            if (PlaybackCaptureSetting.isEnabled(settingsStore())) {
                val projection = mediaProjection
                if (projection != null) {
                    projection.stop()
                }
                mediaProjection = null
                val intent = projectionIntent
                if (intent != null) {
                    val systemService = getSystemService("media_projection")
                    val mediaProjection = (systemService as MediaProjectionManager)
                        .getMediaProjection(-1, intent)
                    this.mediaProjection = mediaProjection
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
        super.configureStreamer(streamer)
    }

    // Cancels the scheduled job and publishes that none is active, retrying until the swap
    // succeeds.
    fun cancelScheduledJob() {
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
        // The choice rests only on the published isStreaming flag.
        val streaming = uiState.value.isStreaming
        if (streaming) {
            stopStreaming()
        } else {
            startStreaming(showToast)
        }
    }

    // Builds the notification with a tap intent that opens StreamerActivity and goes to the
    // foreground in one of three ways: on SDK 30 and later with a service type mask, on SDK 29
    // through ForegroundHelper with -1, and on older versions with notification id 101.
    // foregroundPending is cleared only when a notification was built.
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
                        // On SDK 34 and later the projection type is added only while a consent
                        // intent is stored; on SDK 30 to 33 it is always added.
                        if (projectionIntent != null) {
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
                foregroundPending = false
            }
        }
    }

    // Acts only when a start is allowed. For mode ordinals 0 and 3 it moves to PAUSED while
    // streaming and to STANDBY otherwise; for ordinals 1 and 2 it returns to activeMode, the state
    // before the last change. Any other ordinal throws.
    suspend fun enterPauseOrStandby() {
        AppLog.log()
        if (canStart()) {
            val uiState = this.uiState
            val streaming = uiState.value.isStreaming
            if (streaming) {
                val mode = when (uiState.value.mode.ordinal) {
                    0 -> ModeCategory.PAUSED
                    1, 2 -> activeMode
                    3 -> ModeCategory.PAUSED
                    else -> throw NoWhenBranchMatchedException()
                }
                changeScreenState(mode)
            } else {
                val mode = when (uiState.value.mode.ordinal) {
                    0 -> ModeCategory.STANDBY
                    1, 2 -> activeMode
                    3 -> ModeCategory.STANDBY
                    else -> throw NoWhenBranchMatchedException()
                }
                changeScreenState(mode)
            }
        }
    }

    // Runs only while the encoder state is STARTED and a VideoStreamer exists: it stops the
    // preview on the video encoder and publishes whether the encoder supports audio.
    fun syncState() {
        if (state != EncoderState.STARTED) return
        val session = streamer as? VideoStreamer ?: return

        val videoEnc = session.videoEncoder
        videoEnc?.stopPreview()

        uiState.update { settings ->
            settings.copy(
                audioHotPlug = session.videoEncoder?.supportsAudio() ?: false
            )
        }
    }

    // Runs only when the camera already has a lock flag. applyCameraSettings then takes its
    // restore branch, which puts the saved values back and clears every flag; on that branch the
    // lock values read here are not consulted.
    suspend fun applyVideoChange(stream: VideoStreamer) {
        if (!hasLockedSettings(stream)) return

        val lock = cacheScope().read(SettingsKeys.lockVideo.key, SettingsKeys.lockVideo.defaultValue)
        val optimize = cacheScope().read(SettingsKeys.optimize.key, SettingsKeys.optimize.defaultValue)
        applyCameraSettings(stream, lock, false, optimize)
    }

    // Same gate and same path as applyVideoChange; only the lock values that are read differ.
    suspend fun applyAudioChange(stream: VideoStreamer) {
        if (!hasLockedSettings(stream)) return

        val lock = cacheScope().read(SettingsKeys.lockAudio.key, SettingsKeys.lockAudio.defaultValue)
        val optimize = cacheScope().read(SettingsKeys.optimize.key, SettingsKeys.optimize.defaultValue)
        applyCameraSettings(stream, false, lock, optimize)
    }

    suspend fun applyPreviewChange(stream: VideoStreamer) {
        if (!hasLockedSettings(stream)) return

        val lockVideo = cacheScope().read(SettingsKeys.lockVideo.key, SettingsKeys.lockVideo.defaultValue)
        val lockAudio = cacheScope().read(SettingsKeys.lockAudio.key, SettingsKeys.lockAudio.defaultValue)
        applyCameraSettings(stream, lockVideo, lockAudio, false)
    }

    var activeStreamName: String? = null

    // While a broadcast is on with a recorded start time, the stats are captured into locals and
    // saved on the app's task queue, and startTime is zeroed so the same session is not saved
    // twice. A standby or paused mode is then resolved before the idle state is shown.
    override suspend fun showIdle() {
        if (uiState.value.isBroadcastOn && startTime > 0L) {
            val durationMs = System.currentTimeMillis() - startTime
            val prevTime = lastCheckTime
            val pendingWriteMs = pendingMillis
            val stats = audioLevel
            val app = application as? App
            app?.submitTask {
                saveSessionStats(stats, durationMs, prevTime, pendingWriteMs)
            }
            startTime = 0L
        }
        restoreVideoState()
        showIdleState()
    }

    /**
     * Updates whether a stream can be started.
     */
    suspend fun refreshCanStart() {
        val canStart =
            AudioSettings.isFxSupported(
                cacheScope()
            ) && projectionIntent == null
        uiState.update { settings ->
            settings.copy(
                // The screen reads the same value as screenCapture: a start then asks for the screen-capture consent.
                screenCapture = canStart,
                canStartStream = canStart
            )
        }
    }

    // Nothing happens when the mode has no image layer set. An empty set clears the published
    // sources, releases the layer controller and empties the encoder's trackers. A non-empty set
    // publishes its layer uuids and replaces the controller with one bound to the current tracker,
    // the shared values and these ids.
    fun updateMediaSources(category: ModeCategory) {
        val input = mainPinnedStreams[category]
        if (input != null) {
            if (input.isEmpty()) {
                uiState.update { prev ->
                    prev.copy(sources = emptySet())
                }
                cameraController?.release()
                cameraController = null
                val streamer = streamer
                if (streamer is VideoStreamer) {
                    val fx = streamer.videoEncoder
                    fx?.updateTrackers(emptyList<Any?>())
                }
            } else {
                val query = imageLayerBox.query(
                    IdInCondition(ImageLayerConfig_.id, input.toLongArray())
                ).build()
                val markerNames = PropertyQuery(query, ImageLayerConfig_.uuid).findStrings()
                uiState.update { it.copy(sources = markerNames.toSet()) }
                cameraController?.release()
                cameraController = null
                cameraController = CacheOwner(
                    this,
                    dataSource,
                    { isRunning() },
                    { onLayersChanged(it) },
                    { refreshLayers(it) },
                    sharedValues,
                    input
                )
                // A location tracker is started for the new layers only when none runs and
                // validateTimestamp returns true for these ids.
                if (dataSource == null &&
                    validateTimestamp(imageLayerBox, input)
                ) {
                    restartLocationUpdates()
                }
            }
            // layerSets is rebuilt for every mode, not just this one, with each list ordered by
            // uuid, and the chosen mode's ids are then placed.
            layerSets.clear()
            mainPinnedStreams.forEach {
                val systemId = SettingsUtil.getModeName(it.key)
                layerSets[systemId] = if (it.value.isNotEmpty()) {
                    val builder = imageLayerBox.query(
                        IdInCondition(ImageLayerConfig_.id, it.value.toLongArray())
                    )
                    builder.order(ImageLayerConfig_.uuid, 0)
                    PropertyQuery(builder.build(), ImageLayerConfig_.uuid).findStrings().toList()
                } else emptyList()
            }
            placeImageLayers(input)
        }
    }

    suspend fun syncVideoListeners(category: ModeCategory) {
        // Nothing happens when the mode has no web layer set or the streamer is not a
        // VideoStreamer. Layers on air but not in the new list are removed, missing ones are
        // inserted by order, and the on-air ids are published.
        val input = activeSessions[category] ?: return
        val layers = collectWebLayerSettings(cacheScope(), webLayerBox, input)
        val stream = streamer as? VideoStreamer ?: return

        // what is on air now
        val tracked = stream.sourceIds
        AppLog.debug(tracked.toString())

        val pending = layers.map { it.uuid }
        AppLog.debug(pending.toString())

        // remove all outside of new list
        for (it in tracked) {
            // renderTargets and the encoder's layers are parallel lists: the index found in one is
            // removed from both, which keeps them aligned.
            if (it !in pending) {
                val videoEncoder = stream.videoEncoder
                if (videoEncoder != null) {
                    val targets = videoEncoder.renderTargets
                    var index = -1
                    for (i in 0 until targets.size) {
                        if (targets[i].layer.uuid == it) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        val target = targets[index]
                        targets.removeAt(index)
                        videoEncoder.layers.removeAt(index)
                        target.release()
                    }
                }
            }
        }
        // place new in order
        for (it in layers) {
            if (it.uuid !in tracked) {
                val videoEncoder = stream.videoEncoder
                if (videoEncoder != null) {
                    val ordered = videoEncoder.layers
                    // first position whose order is not lower, or -1 to append
                    var target = 0
                    // Example: with orders 1, 3 and 5, a new layer of order 4 gets target 2, one
                    // of order 3 gets target 1, ahead of the equal one, and one of order 6 reaches
                    // the end and is appended.
                    while (target < ordered.size && ordered[target].order < it.order) {
                        target++
                    }
                    if (target >= ordered.size) {
                        target = -1
                    }
                    // The local list changes only after addPresentation succeeds; a failure is
                    // logged and that layer is left out.
                    try {
                        videoEncoder.addPresentation(it, target)
                        if (target < 0) {
                            ordered.add(it)
                        } else {
                            ordered.add(target, it)
                        }
                    } catch (e: Exception) {
                        Log.e("VideoListener", Log.getStackTraceString(e))
                    }
                }
            }
        }
        // notify app about active layers
        uiState.update { settings ->
            settings.copy(videoListeners = stream.sourceIds)
        }
        // overlaySets is rebuilt for every mode, with each list ordered by uuid.
        overlaySets.clear()
        activeSessions.forEach {
            val systemId = SettingsUtil.getModeName(it.key)
            overlaySets[systemId] = if (it.value.isNotEmpty()) {
                val builder = webLayerBox.query(
                    IdInCondition(WebLayerConfig_.id, it.value.toLongArray())
                )
                builder.order(WebLayerConfig_.uuid, 0)
                PropertyQuery(builder.build(), WebLayerConfig_.uuid).findStrings().toList()
            } else emptyList()
        }
    }

    // After the base sync, the STANDBY audio state moves the screen to MUTED and PLAY_BACK moves
    // it to MAIN; other states leave it as it is.
    override suspend fun syncAudioState() {
        super.syncAudioState()

        val audioState = uiStateHolder.value.mode
        when (audioState) {
            AudioState.STANDBY -> changeScreenState(ModeCategory.MUTED)
            AudioState.PLAY_BACK -> changeScreenState(ModeCategory.MAIN)
            else -> Unit
        }
    }

    // Ignored in radio mode, before the encoder starts, and when the camera has no zoom steps.
    // findZoomIndex maps the ratio onto the stored steps, and setZoomIndex applies the result.
    fun setZoomRatio(targetZoom: Float) {
        if (!uiStateHolder.value.isRadioMode && encoderState === EncoderState.STARTED) {
            val streamer = streamer
            if (streamer !is VideoStreamer) return

            Logger.logVerbose()
            val cameraKey = cameraKey(streamer.streamUrl, streamer.streamName)
            val zoomRange = audioMap[cameraKey] ?: return

            if (zoomRange.isEmpty()) return

            val zoomIndex = findZoomIndex(zoomRange, targetZoom)
            setZoomIndex(zoomIndex)
        }
    }

    // Steps are stored in hundredths, so a step of 250 applies zoom 2.5. The clamped index is kept
    // per camera in defaultRangeIndex and published together with the ratio.
    fun setZoomIndex(targetIndex: Int) {
        if (!uiStateHolder.value.isRadioMode && encoderState === EncoderState.STARTED) {
            val streamer = streamer
            if (streamer !is VideoStreamer) return

            val cameraKey = cameraKey(streamer.streamUrl, streamer.streamName)
            val zoomRange = audioMap[cameraKey] ?: return

            if (zoomRange.isEmpty()) return

            // Both ends are clamped: with 5 entries, a target index of 9 becomes 4 and -1 becomes 0.
            val zoomRangeMax = zoomRange.size - 1
            val zoomIndex = targetIndex.coerceIn(0, zoomRangeMax)
            val zoomValue = zoomRange[zoomIndex] / 100f

            streamer.videoEncoder?.setZoom(zoomValue)

            defaultRangeIndex[cameraKey] = zoomIndex
            scaleState.update { oldState ->
                oldState.copy(zoomIndex = zoomIndex, zoomRatio = zoomValue)
            }
        }
    }

    // Types 0 to 2 are plain shaders, type 3 scales the RGB channels, and type 4 applies the
    // config's 3x3 color matrix; any other type leaves no shader, yet its uuid is still published.
    // With no active config, both the shader and the uuid are cleared. needsShader is set in every
    // case.
    fun applyVideoFilter() {
        val streamer = streamer
        if (streamer !is VideoStreamer) return

        val activeId = SettingsUtil.VideoFilterConfigMeta.activeField.blockingGet()
        val config: VideoFilterConfig? = filterStore
            .single(activeId)
            .asFlow()
            .singleOrNull()

        var activeFilterId: String? = null
        var videoShader: ShaderSource? = null
        if (config != null) {
            when (config.type) {
                0 -> {
                    videoShader = SimpleShaderSource(0)
                }

                1 -> {
                    videoShader = SimpleShaderSource(1)
                }

                2 -> {
                    videoShader = SimpleShaderSource(2)
                }

                3 -> {
                    videoShader = RgbShaderSource().apply {
                        red = config.red
                        green = config.green
                        blue = config.blue
                    }
                }

                4 -> {
                    videoShader = ColorMatrixShader().apply {
                        m00 = config.redToRed
                        m01 = config.greenToRed
                        m02 = config.blueToRed
                        m10 = config.redToGreen
                        m11 = config.greenToGreen
                        m12 = config.blueToGreen
                        m20 = config.redToBlue
                        m21 = config.greenToBlue
                        m22 = config.blueToBlue
                    }
                }
            }
            if (videoShader != null) {
                // map the config's draw target to the shader's span type
                videoShader.spanType = when (config.drawOn) {
                    // Example: a drawOn of 2 or 1 keeps its value, and 0 or any other value
                    // becomes 3.
                    2 -> 2
                    1 -> 1
                    else -> 3
                }
            }
            activeFilterId = config.uuid
        }
        streamer.videoEncoder?.run {
            this.videoShader = videoShader
            needsShader = true
        }

        uiStateFlow.update { oldState ->
            oldState.copy(activeVideoFilterUuid = activeFilterId)
        }
    }

    var streamerSession: StreamerSession? = null

    // Marks the renderer started and stops rotation-sensor updates until a resume re-registers
    // them. The listener and meter view from params replace the previous ones, and the surface is
    // then applied through updateSurface.
    suspend fun startRenderer(params: AttachParams) {
        Logger.logInfo(params.surface)
        rendererStarted = true
        sensorManager?.unregisterListener(this)

        listener = params.listener
        audioLevelMeterView = params.audioLevelMeterView

        // Talkback callbacks are built only once, from the active incoming connection; later calls
        // only reattach the indicator view. A malformed address leaves them null, so the next call
        // tries again.
        connectionCallbacks.let {
            if (it == null) {
                val activeId = SettingsUtil.IncomingConnectionMeta.activeField.blockingGet()
                val connection: IncomingConnection? = connectionStore
                    .single(activeId)
                    .asFlow()
                    .singleOrNull()
                if (connection != null) {
                    // a malformed connection address leaves no callbacks
                    connectionCallbacks = try {
                        ConnectionCallbacks().apply {
                            configure(connection)
                            attachView(params.talkbackIndicatorView)
                            // Inferred: the talkback opens with the screen (closeTalkback ends it).
                            manager = unnamed.ConnectionManager2.INSTANCE
                            receiver = unnamed.TalkbackSession()
                            connect()
                        }
                    } catch (e: URISyntaxException) {
                        params.talkbackIndicatorView.visibility = android.view.View.VISIBLE // inferred: shows offline
                        null
                    }
                }
            } else {
                it.attachView(params.talkbackIndicatorView)
            }
        }

        updateSurface(
            surface = params.surface,
            surfaceSize = params.surfaceSize,
            videoOrientation = params.videoOrientation,
            displayRotation = params.displayRotation
        )

        // With no broadcast running, the renderer task is queued on the app.
        if (!uiStateFlow.value.isBroadcastOn) {
            (application as? App)?.let { app ->
                app.submitTask(RendererTask(this, null))
            }
        }

        // The camera listener, the sync path and the audio state are set up on the IO dispatcher
        // after this method returns; syncAudioState runs only outside radio mode, in PLAY_BACK or
        // UNKNOWN.
        getOrCreateSharedScope(this).launch(Dispatchers.IO) {
            run {
                val streamer = streamer
                if (streamer is VideoStreamer) {
                    streamer.addCameraListener(this@StreamerService)
                }
            }

            changeSyncPath(false)

            val audioState = uiStateHolder.value.mode
            if (!uiStateHolder.value.isRadioMode && (audioState == AudioState.PLAY_BACK || audioState == AudioState.UNKNOWN)) {
                syncAudioState()
            }
        }
    }

    suspend fun updateSurface(
        surface: Surface?,
        surfaceSize: Size2?,
        videoOrientation: Int,
        displayRotation: Int
    ) {
        val streamer = streamer
        if (streamer is VideoStreamer) {
            // An existing VideoStreamer needs both surface and size, otherwise
            // throwIllegalArgument is called. A tracker of the PreviewDataSource kind is replaced
            // once location permission is held.
            if (surface == null || surfaceSize == null) {
                throwIllegalArgument()
            }
            streamer.videoEncoder?.setOutputSurface(surface, surfaceSize)
            streamer.setVideoRotation(videoOrientation)
            streamer.displayRotation = displayRotation
            if (dataSource is PreviewDataSource && hasLocationPermission(this)) {
                restartLocationUpdates()
            }
        } else {
            // Without a VideoStreamer, streaming starts on this surface and the service moves to
            // SURFACE_READY.
            startStreaming(surface, surfaceSize, videoOrientation, displayRotation)
            transitionTo(ServiceState.SURFACE_READY)
        }
    }

    suspend fun restoreVideoState() {
        Logger.logInfo()

        val state = uiStateHolder.value.mode
        // Only standby or paused modes need resolving; other modes leave the video state as it is.
        if (isStandbyOrPaused(state)) {
            resolveStandbyState()
        }
    }

    // Publishes the streamer's URL, name, configs and camera controls, plus per-camera values
    // looked up by the same key: the number of zoom steps as audioRouteCount and the current zoom
    // index as incomingFlags, 0 when unknown. Before SDK 30 the resolution info is an empty
    // LogConfig. targetResolution is the view of the first layer fed by the encoder's device.
    fun refreshState(dj: VideoStreamer) {
        val key = CameraHelper.cameraKey(dj.streamUrl, dj.streamName)
        dj.streamUrl
        LoggerHolder.logger.logVerbose()

        uiFlow.update { bj ->
            // Derive each field from dj and the maps keyed by stream.
            bj.copy(
                streamUrl = dj.streamUrl,
                streamName = dj.streamName,
                videoConfig = dj.videoEncoder.let { source ->
                    if (source != null) source.getTransformConfig() else dj.audioConfig
                },
                cameraParams = PlatformCompat.platformHelper.getCameraControls(),
                currentResolution = if (Build.VERSION.SDK_INT < 30) {
                    LogConfig()
                } else {
                    (dj.videoEncoder as? VideoListener)?.let { videoListener ->
                        LogConfig().apply {
                            direction = videoListener.cameraParams
                            renderers.addAll(videoListener.surfaces.keys)
                            selectedSurface = videoListener.cameraId
                        }
                    } ?: LogConfig()
                },
                audioReady = dj.videoEncoder?.supportsAudio() == true,
                audioRouteCount = audioMap.get(key)?.size ?: 0,
                targetResolution = dj.videoEncoder?.let { videoSource ->
                    dj.layers.firstOrNull { layer ->
                        layer.videoSource == videoSource.deviceId
                    }
                }?.view,
                canDisableAec = stateHolder.stateFlow.value.clockRate[key]?.displayName(),
            )
        }

        scaleFlow.update { cj ->
            cj.copy(
                videoTransform = dj.videoEncoder?.getAspectRatio() ?: 0f,
                incomingFlags = defaultRangeIndex.get(key)?.toInt() ?: 0,
            )
        }
    }

    // Turns rotation-vector readings into a rotation index from 0 to 3. Events closer together
    // than 100 ms, events of any other sensor type and events with fewer than four values are
    // dropped, and so are readings whose pitch lies outside -30 to 60 degrees.
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val timeInMillis = System.nanoTime()
        if (timeInMillis - this.lastUpdateTime < 100000000L) {
            return
        }
        this.lastUpdateTime = timeInMillis
        if (sensorEvent.sensor.type != 15) {
            return
        }
        val values: FloatArray = sensorEvent.values
        if (values.size < 4) {
            return
        }
        val rotationMatrix = FloatArray(16)
        SensorManager.getRotationMatrixFromVector(rotationMatrix, values)
        SensorManager.remapCoordinateSystem(rotationMatrix, 1, 3, rotationMatrix)
        val orientationAngles = FloatArray(3)
        SensorManager.getOrientation(rotationMatrix, orientationAngles)
        // Pitch and roll in degrees.
        val pitchRadians = orientationAngles[1].toDouble()
        val pitch = pitchRadians / Math.PI * 180.0
        // Roll is mirrored around 180 degrees: an angle of 0 gives 180 (index 0), -π/2 gives 270
        // (index 1), and π/2 gives 90 (index 3). Readings in the gaps, such as 45, give -1 and are
        // dropped.
        val roll = 180.0 - (orientationAngles[2].toDouble() / Math.PI * 180.0)
        if (!(pitch > -30.0 && pitch < 60.0)) {
            return
        }
        // Map the roll to a rotation index; -1 between the sectors.
        val rotation = if (roll > 330.0 || roll < 30.0) {
            2
        } else if (roll > 60.0 && roll < 120.0) {
            3
        } else if (roll > 150.0 && roll < 210.0) {
            0
        } else if (roll > 240.0 && roll < 300.0) {
            1
        } else {
            -1
        }
        // A rotation is applied only when it differs from the last one and at least 500 ms have
        // passed since the last applied one; the 100 ms throttle time has already been updated
        // even when nothing is applied.
        if (rotation < 0 || rotation == this.lastOrientation || timeInMillis - this.lastRotationTime <= 500000000L) {
            return
        }
        // Example with isVideoMirrored 1: index 2 passes 1 as the first argument, and index 3
        // passes 0.
        val mode =
            if (this.isVideoMirrored == 1) {
                if (rotation == 0 || rotation == 2) {
                    1
                } else {
                    0
                }
            } else {
                if (rotation == 1 || rotation == 3) {
                    1
                } else {
                    0
                }
            }
        setOrientation(mode, rotation)
        this.lastRotationTime = timeInMillis
    }

    // Accuracy changes are not used; SensorEventListener requires the method.
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    // Only the start action is handled here; every intent still goes to the base, whose return
    // value is kept.
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action != null) {
            LoggerHolder.logger.logVerbose()
            if (intent.action == "com.dorsara.streamer.action.start") {
                handleAction(action = StartAction.INSTANCE)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    // Cancelled and cleared by StopRecordingAction before the recorder stops.
    var recordingJob: CoroutineScopeHolder? = null
    // Together with sensorSuppressed, decides whether ResumeAction registers the rotation sensor.
    var rotationSensorEnabled = false

    // Dispatches each UI action to its handler; an action type not listed throws
    // UnsupportedOperationException. Many branches return early when the streamer is not a
    // VideoStreamer, and the zoom and camera-info branches also require capture state STARTED and
    // a UI that is not busy.
    override suspend fun handleEvent(event: ActionBase) {
        when (event) {
            is AttachParams -> startRenderer(event)
            is ResumeAction -> {
                Logging.logger.debug()
                // Clears the pause, resumes the video stream, and re-registers the rotation sensor
                // at UI rate only when the sensor is enabled and not suppressed.
                isPaused = false
                pauseReason = null
                val videoStreamer = streamer as? VideoStreamer ?: return
                videoStreamer.videoStream?.resume()
                val manager = sensorManager
                if (manager != null && rotationSensorEnabled && !sensorSuppressed) {
                    manager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)?.let {
                        manager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
                    }
                }
            }
            is PauseAction -> pause()
            is HandleIntentAction -> handleIntent(event.intent)
            is ToggleStreamAction -> toggleStreaming(true)
            is StandbyAction -> enterStandby()
            is StopStreamAction -> {
                // The capture is finished only while streaming, before the toggle.
                if (uiState.value.isStreaming) {
                    finishCapture()
                }
                toggleStreaming(false)
            }
            is SetOverlayConfigAction -> {
                // The same overlay goes to both the streamer and its video stream.
                val overlay = event.overlay
                val videoStreamer = streamer as? VideoStreamer ?: return
                videoStreamer.overlay = overlay
                videoStreamer.videoStream?.overlay = overlay
            }
            is ResizeAction -> setSurfaceSize(event.width, event.height)
            // Inferred: the screen's orientation flag and display rotation, as onSensorChanged hands them to setOrientation.
            is unnamed.OrientationEvent -> setOrientation(event.portrait, event.rotation)
            // Inferred: the torch switch; syncState switches the camera's torch (FLASH_MODE_OFF / FLASH_MODE_TORCH) and publishes it.
            is unnamed.TorchEvent -> syncState()
            is StopAction -> stopService(false, true)
            // Inferred: the screen's preview surface ended; a live stream goes on without it (detachSurface).
            is unnamed.DetachSurface -> detachSurface()
            // Inferred: the screen opened the onboarding screens; the list is cleared so that they open once.
            is unnamed.OnboardingShownEvent -> onboardingShown()
            is CameraAction -> scheduleIdleShutdown()
            is FlipAction -> flipCamera(event.cameraId, event.flags)
            // The concurrent source shows the chosen camera alone; a null id shows all of them again.
            is ConcurrentCameraSelectEvent -> (streamer as? VideoStreamer)?.videoEncoder?.setParameter(event.cameraId, null)
            is SelectSourceAction -> {
                val sourceId = event.sourceId
                // Needs capture state STARTED. The input is switched only on SDK 30 and later with
                // a VideoListener stream, but reconfigure runs either way.
                if (captureState != LifecycleState.STARTED) return
                val videoStreamer = streamer as? VideoStreamer ?: return
                if (Build.VERSION.SDK_INT >= 30) {
                    val stream = videoStreamer.videoStream
                    if (stream is VideoListener) {
                        stream.selectInput(sourceId, null)
                    }
                }
                reconfigure(videoStreamer)
            }
            is SetWhiteBalanceModeAction -> {
                val videoStreamer = streamer as? VideoStreamer ?: return
                // Switching the white balance mode drops any manual gains and transform back to
                // the defaults.
                prepareWhiteBalance(videoStreamer)
                val settings = cameraSettings
                settings.awbMode = event.mode
                settings.colorGains = settings.defaultGains
                settings.colorTransform = settings.defaultTransform
                applyCaptureSettings()
            }
            is SetWhiteBalanceTemperatureAction -> {
                val videoStreamer = streamer as? VideoStreamer ?: return
                // Values outside 0..100 are clamped, and the result is also stored on the camera's
                // profile. Example gains: 0 gives red 0.635 and blue about 3.742, 50 gives about
                // 1.677 and 2.303, and 100 gives about 2.718 and 0.864.
                val temperature = event.value.coerceIn(0..100)
                prepareWhiteBalance(videoStreamer)
                val key = Keys.cameraKey(videoStreamer.cameraId(), videoStreamer.captureMode())
                uiState.value.cameraProfiles[key]?.temperature = temperature
                val settings = cameraSettings
                settings.awbMode = 0
                // Temperature 0..100 maps linearly to the red and blue channel gains
                val value = temperature.toFloat()
                settings.colorGains = RggbChannelVector(
                        0.0208333f * value + 0.635f, 1.0f, 1.0f,
                        value * -0.0287829f + 3.7420394f
                )
                settings.colorTransform = settings.defaultTransform
                applyCaptureSettings()
            }
            is SetZoomLevelAction -> setZoomLevel(event.level)
            is SetAntibandingAction -> {
                cameraSettings.antibanding = event.value
                applyCaptureSettings()
            }
            is SetExposureAction -> {
                val videoStreamer = streamer as? VideoStreamer ?: return
                prepareExposure(videoStreamer)
                val settings = cameraSettings
                settings.exposureMode = event.mode
                settings.exposureCompensation = event.compensation
                applyCaptureSettings()
            }
            is ResetCaptureSettingsAction -> {
                val videoStreamer = streamer as? VideoStreamer ?: return
                // Any pending capture is dropped and the settings are rebuilt from preferences.
                // The profile, if there is one, has its custom flags cleared and receives its own
                // copy of the settings, so later edits to cameraSettings do not reach it.
                videoStreamer.videoStream?.pendingCapture = null
                val settings = CaptureSettings()
                CaptureDefaults.loadInto(preferenceStore(), settings)
                val key = Keys.cameraKey(videoStreamer.cameraId(), videoStreamer.captureMode())
                val profile = uiState.value.cameraProfiles[key]
                if (profile != null) {
                    profile.customExposure = false
                    profile.customWhiteBalance = false
                    profile.customFocus = false
                    profile.settings = CaptureSettings(settings)
                    mutableUiState.update { it.copy(cameraProfileLabel = profile.describe()) }
                }
                cameraSettings = settings
                applyCaptureSettings()
            }
            // Inferred, as the exposure and white balance branches: the quick settings' focus choice goes to the capture
            // (CameraCapabilities.applyTo puts modeIndex as CONTROL_AF_MODE and, with it off, scale as LENS_FOCUS_DISTANCE).
            is unnamed.FocusEvent -> {
                val videoStreamer = streamer as? VideoStreamer ?: return
                // applyAudioChange restores any locked values first, so it does not overwrite the
                // focus values written after it.
                applyAudioChange(videoStreamer)
                cameraSettings.modeIndex = event.focusMode
                cameraSettings.scale = event.focusDistance
                applyCaptureSettings()
            }
            is AutoFocusAction -> {
                val videoStreamer = streamer as? VideoStreamer ?: return
                runAutoFocus(videoStreamer)
            }
            is SetZoomRatioAction -> setZoomRatio(event.ratio)
            // A pinch on the preview: the first commit's zoom step for it (StreamerCoroutine kind 5), which nothing ran.
            is ScaleEvent -> launch(StreamerCoroutine(this, event, null, 5.toByte()))
            is StepZoomAction -> {
                val zoomIn = event.zoomIn
                if (!uiState.value.isBusy && captureState == LifecycleState.STARTED) {
                    val videoStreamer = streamer as? VideoStreamer ?: return
                    val key = Keys.cameraKey(videoStreamer.cameraId(), videoStreamer.captureMode())
                    val steps = audioMap[key]
                    if (steps == null || steps.isEmpty()) return
                    // The current index is clamped into the step range first. Example with steps
                    // 100, 100, 150, 200 at index 0, zooming in: the run of equal values moves the
                    // index to 1, so setZoomIndex(2) lands on 150. Zooming out from index 2 of
                    // steps 100, 150, 150, 200 moves back to 1 and sets index 0.
                    var index = cameraState.value.zoomIndex.coerceIn(steps.indices)
                    // Skip over neighbouring steps with the same zoom value
                    if (zoomIn) {
                        val last = steps.indices.last
                        var target = index
                        while (index < last) {
                            val current = steps[index]
                            index++
                            if (current != steps[index]) {
                                break
                            }
                            target++
                        }
                        index = target
                    } else {
                        if (index > 0) {
                            var target = index
                            while (steps[index] == steps[index - 1]) {
                                target--
                                if (index == 1) {
                                    break
                                }
                                index--
                            }
                            index = target
                        }
                    }
                    setZoomIndex(if (zoomIn) index + 1 else index - 1)
                }
            }
            is SetZoomIndexAction -> setZoomIndex(event.index)
            is RefreshSourcesAction -> refreshSources()
            is SetGainAction -> setGain(event.gain)
            is UpdatePreferenceAction -> updatePreference(event.value)
            // Inferred: the quick settings' filter switches choose the filter in use, which applyVideoFilter puts on the video.
            is unnamed.FilterSelectEvent -> {
                // The selection is stored first so that applyVideoFilter reads it back; the clear
                // event below leaves no filter.
                selectVideoFilter(event.filterId)
                applyVideoFilter()
            }
            is unnamed.FilterClearEvent -> {
                selectVideoFilter(null)
                applyVideoFilter()
            }
            // The quick settings' echo canceller, gain control and noise suppressor switches: the capture's effect on or off.
            is unnamed.AudioEffectEvent -> streamer?.audioEncoder?.setSessionId(event.type, event.enabled)
            // The autostart countdown's cancel button: the countdown job ends without starting the stream (inferred).
            is unnamed.CountdownCancelEvent -> connectionCheckJob?.cancel(null)
            // The snapshot button (the screen's requestStreamRestart): the next preview frame is saved as a picture.
            is unnamed.RestartEvent -> {
                val videoStreamer = streamer as? VideoStreamer ?: return
                RecordPrefs.saveSnapshot(this, preferenceStore(), videoStreamer)
            }
            is ToggleConnectionAction -> {
                val connectionId = event.connectionId
                val enabled = event.enabled
                // Connections are switched only while the connection state is STARTED.
                if (connectionState != LifecycleState.STARTED) return
                streamer?.connections?.setEnabled(connectionId, enabled)
            }
            is ShowCameraInfoAction -> {
                if (!uiState.value.isBusy && captureState == LifecycleState.STARTED) {
                    val videoStreamer = streamer as? VideoStreamer
                    if (videoStreamer != null) {
                        CameraInfoNotice.show(this, preferenceStore(), videoStreamer)
                    }
                }
            }
            is ToggleLayerAction -> {
                val layerId = event.layerId
                val mode = uiState.value.layerMode
                // When the current layer mode has no set, the toggle is ignored. When the layer
                // mode's ordinal is 0 the MUTED set changes with it, and when it is 3 the MAIN set
                // does; other modes change alone. applyLayers then applies the current layer mode.
                val layers = mainPinnedStreams[mode]
                if (layers != null) {
                    // Changes are mirrored between the MAIN and MUTED modes
                    if (layers.contains(layerId)) {
                        layers.remove(layerId)
                        when (uiState.value.layerMode.ordinal) {
                            0 -> mainPinnedStreams[ModeCategory.MUTED]?.remove(layerId)
                            3 -> mainPinnedStreams[ModeCategory.MAIN]?.remove(layerId)
                        }
                    } else {
                        layers.add(layerId)
                        when (uiState.value.layerMode.ordinal) {
                            0 -> mainPinnedStreams[ModeCategory.MUTED]?.add(layerId)
                            3 -> mainPinnedStreams[ModeCategory.MAIN]?.add(layerId)
                        }
                    }
                    applyLayers(uiState.value.layerMode)
                }
            }
            is ToggleWebLayerAction -> {
                val layerId = event.layerId
                val mode = uiState.value.layerMode
                // Removal is always allowed. Adding stops at 5, and for MAIN or MUTED the mirrored
                // mode's count also counts: for example, MAIN holding 5 blocks an add in MUTED
                // even when MUTED holds 2, and the limit message is shown instead.
                val layers = activeSessions[mode] ?: return
                if (layers.contains(layerId)) {
                    layers.remove(layerId)
                    when (uiState.value.layerMode.ordinal) {
                        0 -> activeSessions[ModeCategory.MUTED]?.remove(layerId)
                        3 -> activeSessions[ModeCategory.MAIN]?.remove(layerId)
                    }
                    applyWebLayers(uiState.value.layerMode)
                } else {
                    // At most 5 web layers, counted also in the mirrored mode
                    if (layers.size < 5 &&
                            !(uiState.value.layerMode == ModeCategory.MUTED &&
                                    (activeSessions[ModeCategory.MAIN]?.size ?: 0) >= 5) &&
                            !(uiState.value.layerMode == ModeCategory.MAIN &&
                                    (activeSessions[ModeCategory.MUTED]?.size ?: 0) >= 5)
                    ) {
                        layers.add(layerId)
                        when (uiState.value.layerMode.ordinal) {
                            0 -> activeSessions[ModeCategory.MUTED]?.add(layerId)
                            3 -> activeSessions[ModeCategory.MAIN]?.add(layerId)
                        }
                        applyWebLayers(uiState.value.layerMode)
                    } else {
                        showMessage(-1, getString(R.string.weblayer_limit, 5L))
                    }
                }
            }
            is RemoveLayerAction -> {
                // The layer is removed from the layer list, and the layers are refreshed
                // afterwards.
                Layers.remove(layerList, event.layerId)
                refreshLayers()
            }
            is DismissNoticeAction -> mutableCameraState.update { it.copy(notice = null) }
            is DismissAlertAction -> mutableUiState.update { it.copy(alertPending = false) }
            is SetShowGridAction -> {
                // Each display toggle is saved to preferences before the UI flag is published.
                DisplaySettings.showGrid.save(preferenceStore(), event.enabled)
                mutableUiState.update { it.copy(showGrid = event.enabled) }
            }
            is SetShowHorizonAction -> {
                DisplaySettings.showHorizon.save(preferenceStore(), event.enabled)
                mutableUiState.update { it.copy(showHorizon = event.enabled) }
            }
            is SetShowAudioLevelAction -> {
                DisplaySettings.showAudioLevel.save(preferenceStore(), event.enabled)
                mutableUiState.update { it.copy(showAudioLevel = event.enabled) }
            }
            is SetShowSafeAreaAction -> {
                DisplaySettings.showSafeArea.save(preferenceStore(), event.enabled)
                mutableUiState.update { it.copy(showSafeArea = event.enabled) }
            }
            is SplitRecordingAction -> {
                // Splitting happens only while the recorder runs.
                if (recorder.isRunning()) {
                    splitRecording()
                }
            }
            is DismissPromptAction -> mutableUiState.update { it.copy(promptPending = false) }
            is StartRecordingAction -> startRecording()
            is SubmitKeyAction -> {
                // currentKey starts empty and stays so until a key is stored.
                // An empty key is not submitted, but the state still becomes SUBMITTED.
                if (currentKey.isNotEmpty()) {
                    Logging.logger.info()
                    Services.keys.submit(preferenceStore(), currentKey)
                }
                mutableUiState.update { it.copy(submitState = SubmitState.SUBMITTED) }
            }
            is StopRecordingAction -> {
                recordingJob?.cancel(null)
                recordingJob = null
                // The published recorder flag is read back from the recorder after the stop rather
                // than set to false.
                updateRecordingState(false)
                if (recorder.isRunning()) {
                    recorder.stop()
                }
                mutableUiState.update { it.copy(recorderRunning = recorder.isRunning()) }
            }
            // The quick settings' layer switches (inferred: see switchLayer).
            is unnamed.LayerEnabledEvent, is unnamed.LayerDisabledEvent -> switchLayer(event)
            is unnamed.ReloadDoneEvent, is unnamed.LayerReloadEvent -> reloadLayers(event)
            else -> throw UnsupportedOperationException()
        }
    }

    private var previousEntry = 0

    // Picks the startup screen state and skips the whole step while broadcasting: STANDBY when the
    // start-in-standby preference is on, else MUTED when pauseState is MUTED, else MAIN.
    // activeMode is set to MAIN here, but changeScreenState overwrites it with the outgoing state
    // whenever a VideoStreamer exists.
    private suspend fun updateDeviceStatus() {
        if (uiState.value.isBroadcastOn) {
            return
        }
        activeMode = ModeCategory.MAIN

        val mode = if (coroutineScope().read(startInStandbyMode.key, startInStandbyMode.defaultValue)) {
            ModeCategory.STANDBY
        } else {
            val pauseState = uiState.value.pauseState
            if (pauseState == ModeCategory.MUTED) {
                ModeCategory.MUTED
            } else {
                ModeCategory.MAIN
            }
        }
        changeScreenState(mode)
    }

    // Toggles the camera's lock state. When any lock flag is set, the saved snapshot's groups are
    // put back, every flag is cleared and the settings are pushed. Otherwise the current settings
    // are snapshotted and the flags are set from the arguments, the scale flag only when the lock
    // is enabled; if any flag results, its description becomes the in-use message and the
    // encoder's callback handler is set to streamerCallback. The UI always receives the settings,
    // the time and the message, which is null on restore.
    private fun applyCameraSettings(videoStreamer: VideoStreamer, keepScale: Boolean, keepTriggers: Boolean, keepGains: Boolean) {
        if (state != EncoderState.STARTED) {
            return
        }
        val key = CameraHelper.cameraKey(videoStreamer.getStreamUrl(), videoStreamer.getStreamName())

        // A camera with no lock entry is left alone.
        val cameraLock = uiState.value.listener.get(key) ?: return
        val hasFlag = cameraLock.hasAnyFlag()

        val settings = cameraSettings
        var trigger: String? = null
        if (hasFlag) {
            if (settings != null) {
                val saved = cameraLock.listener
                if (saved != null) {
                    // Each flag restores only its own group. Example: with only waitingBlockLost
                    // set, only afTrigger, aeTrigger and autoMode come back; the gains are copied
                    // into a new vector rather than shared with the snapshot.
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
                        settings.gains = RggbChannelVector(
                            saved.gains.red,
                            saved.gains.greenEven,
                            saved.gains.greenOdd,
                            saved.gains.blue
                        )
                        settings.transform = cameraLock.listener!!.transform
                    }
                }
            }
            cameraLock.audioFocusLost = false
            cameraLock.audioEffectLost = false
            cameraLock.waitingBlockLost = false
            applyDefaultSettings()
        } else {
            if (settings != null) {
                cameraLock.listener = CaptureSettings(settings)
            }
            // Example: keepScale true with the lock disabled sets no scale flag, and keepTriggers
            // true on its own then sets only waitingBlockLost.
            cameraLock.audioFocusLost = keepScale && cameraLock.enabled
            cameraLock.waitingBlockLost = keepTriggers
            cameraLock.audioEffectLost = keepGains
            if (cameraLock.hasAnyFlag()) {
                trigger = cameraLock.describeFlags()
                videoStreamer.videoEncoder?.callbackHandler = streamerCallback
            }
        }

        mutableUiState.update { it.copy(cameraSettings = cameraSettings, controlBarHideMs = PlatformCompat.platformHelper.currentTimeMs(), cameraInUseMessage = trigger) }
    }

    // Reads the three lock preferences and applies them to the current camera.
    suspend fun applyCameraLocks(videoStreamer: VideoStreamer) {
        val keepScale = coroutineScope().read(lockScale.key, lockScale.defaultValue)
        val keepTriggers = coroutineScope().read(lockTriggers.key, lockTriggers.defaultValue)
        val keepGains = coroutineScope().read(lockGains.key, lockGains.defaultValue)
        applyCameraSettings(videoStreamer, keepScale, keepTriggers, keepGains)
    }

    // Returns false when the camera has no lock entry.
    fun hasLockedSettings(videoStreamer: VideoStreamer): Boolean {
        val key = CameraHelper.cameraKey(videoStreamer.getStreamUrl(), videoStreamer.getStreamName())
        val cameraLock = uiState.value.listener.get(key)
        return cameraLock?.hasAnyFlag() ?: false
    }


    // Builds each camera's zoom step list and starting index. A fixed 1.0 to 1.0 range gives an
    // empty list and index 0, which makes the zoom handlers return early. The index goes into both
    // frameMap and defaultRangeIndex.
    fun storeRanges(cameras: LinkedHashMap<String, CameraInfo>) {
        for ((key, info) in cameras.entries) {
            val levels = ArrayList<Float>()
            val index: Int
            if (info.range.lower == 1.0f && info.range.upper == 1.0f) {
                index = 0
            } else {
                index = UriUtils.buildZoomLevels(levels, info.range.lower.toFloat(), info.range.upper.toFloat(), true)
            }
            audioMap[key] = levels
            frameMap[key] = index
            defaultRangeIndex[key] = index
        }
    }

    // Acts only after the encoder starts and only with a VideoStreamer. The frame-rate monitor's
    // timer and pending handler messages are stopped first. With no camera id, the encoder
    // switches cameras and the streamer takes the new device id and name; otherwise the given
    // camera is selected, with the physical id passed only when it is non-empty.
    fun flipCamera(cameraId: String?, physicalCameraId: String?) {
        if (state != EncoderState.STARTED) {
            return
        }
        val videoStreamer = streamer as? VideoStreamer ?: return
        DebugLog.d()
        frameRateMonitor?.run {
            timer?.cancel()
            timer = null
            mainHandler.removeCallbacksAndMessages(null)
        }
        if (cameraId == null) {
            Log.d("StreamerGL", "flip Camera")
            videoStreamer.videoEncoder?.run {
                switchCamera()
                videoStreamer.url = deviceId
                videoStreamer.streamKey = streamName
            }
        } else {
            Log.d("StreamerGL", "flip to Camera: $cameraId")
            videoStreamer.videoEncoder?.let {
                if (physicalCameraId.isNullOrEmpty()) {
                    it.setParameter(cameraId, null)
                } else {
                    it.setParameter(cameraId, physicalCameraId)
                }
            }
        }
        // The monitor's profile is replaced only if one is already set, and its range is applied
        // only during a broadcast; applyParams then reloads the settings and state for the new
        // camera.
        val cameraInfoMap = uiState.value.cameraInfoMap
        if (!cameraInfoMap.isNullOrEmpty()) {
            val key = CameraHelper.cameraKey(videoStreamer.getStreamUrl(), videoStreamer.getStreamName())
            frameRateMonitor?.let {
                val info = cameraInfoMap[key]
                // Only replace a profile that is already set
                if (it.profile != null) {
                    it.profile = info
                }
            }
            if (uiState.value.isBroadcastOn) {
                frameRateMonitor?.applyRange()
            }
        }
        applyParams(videoStreamer)
    }


    override suspend fun onSessionChanged(current: StreamerBase) {
        // Only a VideoStreamer session triggers the audio session check.
        if (current is VideoStreamer) {
            checkAudioSession()
        }
    }

    override fun onAudioRecordingChanged() {
        super.onAudioRecordingChanged()
        // When a recording config exists, activeUrl takes the description of the device it records
        // from after each change.
        recordingConfig?.let { activeUrl = describeRecordingDevice(it, routedDevice) }
    }

    override fun isBusy(): Boolean {
        // An active connection counts as busy before the base check is consulted.
        return connectivityMonitor.isConnected() || super.isBusy()
    }



    private suspend fun scheduleConnectionCheck() {
        // At most one connection job: once connectionCheckJob is set, later calls return here.
        if (connectionCheckJob != null || uiState.value.isBroadcastOn) {
            // A check is already scheduled or the broadcast is on
            return
        }
        // The feature must be enabled in settings; the reconnect timeout is read only after every
        // check has passed.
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
        connectionCheckJob = ScopeProvider2.scopeOf(this).launch {
            checkConnections(timeoutSec, this@StreamerService)
        }
    }


    // Before the encoder starts, this does nothing at all, not even the UI update. The encoder
    // receives the settings through setFocusMode(settings) and then setFocusMode() with no
    // arguments, in this order; the UI receives the settings and the current time for the control
    // bar.
    private fun applyDefaultSettings() {
        if (state != EncoderState.STARTED) {
            return
        }
        (streamer as? VideoStreamer)?.let { videoStreamer ->
            val settings = cameraSettings

            val encoder = videoStreamer.videoEncoder
            if (encoder != null && settings != null) {
                encoder.setFocusMode(settings)
                encoder.setFocusMode()
            }
        }
        mutableUiState.update { it.copy(cameraSettings = cameraSettings, controlBarHideMs = PlatformCompat.platformHelper.currentTimeMs()) }
    }


    // The overlay mode is resolved from the connection modes and applied first. With mode None,
    // the two check jobs are neither started nor cancelled here; otherwise each job is cancelled
    // and relaunched, one checking the flagged connections and the other the overlay.
    suspend fun handleDeviceList(modes: List<KeyFrameMode>) {
        val overlay = resolveNagState(coroutineScope(), modes)
        applyOverlayMode(overlay)
        if (overlayMode == ModeOverlay.None) {
            return
        }
        val flagged = hasFlaggedConnection(modes)
        audioJob2?.cancel()
        audioJob2 = ScopeProvider2.scopeOf(this).launch { connectionCheck(flagged) }
        audioJob?.cancel()
        audioJob = ScopeProvider2.scopeOf(this).launch { overlayCheck() }
    }

    // Acts only while active: it sets the startup screen state and schedules the connection check.
    // On Android O and later, when no check job exists and there is no active connection,
    // serviceWork runs on the IO dispatcher.
    suspend fun checkAudioSession() {
        if (!isActive()) {
            return
        }
        updateDeviceStatus()
        scheduleConnectionCheck()

        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (connectionCheckJob == null)) {
            if (!connectivityMonitor.isConnected()) {
                ScopeProvider2.scopeOf(this).launch(Dispatchers.IO) { serviceWork() }
            }
        }
    }

    // The base's settings store and UI state under the names the service's parts use.
    fun preferenceStore() = dataStore

    @JvmName("serviceDataStore")   // the base's `dataStore` already has getDataStore() on the JVM
    fun getDataStore() = dataStore

    fun scope() = dataStore

    fun cacheScope() = dataStore

    fun coroutineScope() = dataStore

    val _uiState
        get() = uiStateFlow

    val mutableUiState
        get() = uiStateFlow

    /** The camera settings as they stand pushed to the encoder again (after a capture result filled the locked ones in). */
    fun applyCameraSettings() = applyDefaultSettings()

    /** Inferred: stops the broadcast; a reason given is shown as the status message first. */
    suspend fun stopStreaming(reason: String? = null) {
        if (reason != null) {
            showStatusMessage(reason)
        }
        stopBroadcast()
    }
}
