package com.dorsara.streamer

import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import com.dorsara.streamer.entity.IncomingConnection
import com.dorsara.streamer.entity.VideoFilterConfig
import java.net.URISyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AttachParams
import unnamed.AudioState
import unnamed.ColorMatrixShader
import unnamed.ConnectionCallbacks
import unnamed.ConnectionJob
import unnamed.ConnectionManager
import unnamed.DataSource
import unnamed.EncoderState
import unnamed.Logger
import unnamed.ModeCategory
import unnamed.ObservingChildHolder
import unnamed.PreviewDataSource
import unnamed.RendererTask
import unnamed.RgbShaderSource
import unnamed.ServiceState
import unnamed.SettingsUtil
import unnamed.ShaderSource
import unnamed.SimpleShaderSource
import unnamed.Size2
import unnamed.StreamerSession
import unnamed.VideoStreamer
import unnamed.cameraKey
import unnamed.findZoomIndex
import unnamed.getOrCreateSharedScope
import unnamed.hasLocationPermission
import unnamed.isStandbyOrPaused
import unnamed.throwIllegalArgument

class StreamerService : ConnectionManager(), SensorEventListener {

    val audioMap: MutableMap<String, List<Float>> = LinkedHashMap()
    val defaultRangeIndex: MutableMap<String, Int> = LinkedHashMap()
    var cameraId = -1
    val serviceScope: ObservingChildHolder



    override suspend fun syncAudioState() {
        // The base sync runs first so the audio state read below is the updated one.
        super.syncAudioState()

        val audioState = uiStateHolder.value.audioState
        // Only STANDBY and PLAY_BACK change the screen mode; other states leave it as it is.
        when (audioState) {
            AudioState.STANDBY -> changeScreenState(ModeCategory.MUTED)
            AudioState.PLAY_BACK -> changeScreenState(ModeCategory.MAIN)
            else -> Unit
        }
    }

    fun setZoomRatio(targetZoom: Float) {
        // Zoom requests are silently ignored in radio mode or until the encoder has started.
        if (!uiStateHolder.value.isRadioMode && encoderState === EncoderState.STARTED) {
            val streamer = streamer
            if (streamer !is VideoStreamer) return

            Logger.logVerbose()
            val cameraKey = cameraKey(streamer.streamUrl, streamer.streamName)
            val zoomRange = audioMap[cameraKey] ?: return

            if (zoomRange.isEmpty()) return

            // The ratio is turned into an index so clamping, the encoder call and the state update
            // live only in setZoomIndex.
            val zoomIndex = findZoomIndex(zoomRange, targetZoom)
            setZoomIndex(zoomIndex)
        }
    }

    fun setZoomIndex(targetIndex: Int) {
        if (!uiStateHolder.value.isRadioMode && encoderState === EncoderState.STARTED) {
            val streamer = streamer
            if (streamer !is VideoStreamer) return

            val cameraKey = cameraKey(streamer.streamUrl, streamer.streamName)
            val zoomRange = audioMap[cameraKey] ?: return

            if (zoomRange.isEmpty()) return

            // Only the upper end is clamped: with 5 entries, a target index of 9 becomes 4.
            val zoomRangeMax = zoomRange.size - 1
            val zoomIndex = targetIndex.coerceAtMost(zoomRangeMax)
            // Range entries are stored in hundredths, so an entry of 250 gives a zoom ratio of
            // 2.5.
            val zoomValue = zoomRange[zoomIndex] / 100f

            streamer.videoEncoder?.setZoom(zoomValue)

            // The chosen index is kept per stream, keyed by URL and name, next to the published
            // zoom state.
            defaultRangeIndex[cameraKey] = zoomIndex
            scaleState.update { oldState ->
                oldState.copy(zoomIndex = zoomIndex, zoomRatio = zoomValue)
            }
        }
    }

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
            // drawOn values other than 1 and 2, including 0, fall back to span type 3.
            if (videoShader != null) {
                // map the config's draw target to the shader's span type
                videoShader.spanType = when (config.drawOn) {
                    2 -> 2
                    1 -> 1
                    else -> 3
                }
            }
            // The filter id is published even when the type matched no shader.
            activeFilterId = config.uuid
        }
        streamer.videoEncoder?.run {
            // Assigned even when null, so a missing config or an unmatched type replaces the
            // previous shader with none.
            this.videoShader = videoShader
            needsShader = true
        }

        uiStateFlow.update { oldState ->
            oldState.copy(activeVideoFilterUuid = activeFilterId)
        }
    }

    var sensorManager: SensorManager? = null
    var connectionJob: ConnectionJob? = null
    var dataSource: DataSource? = null
    var streamerSession: StreamerSession? = null

    suspend fun startRenderer(params: AttachParams) {
        Logger.logInfo(params.surface)
        rendererStarted = true
        sensorManager?.unregisterListener(this)

        listener = params.listener
        audioLevelMeterView = params.audioLevelMeterView

        // Callbacks are built once from the active connection; later attaches only rebind the
        // talkback view.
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
                        }
                    } catch (e: URISyntaxException) {
                        null
                    }
                }
            } else {
                it.attachView(params.talkbackIndicatorView)
            }
        }

        // The surface is applied before the renderer task and camera listener, so both see the new
        // output.
        updateSurface(
            surface = params.surface,
            surfaceSize = params.surfaceSize,
            videoOrientation = params.videoOrientation,
            displayRotation = params.displayRotation
        )

        // The renderer task is submitted only when no broadcast is on and the application is an
        // App.
        if (!uiStateFlow.value.isBroadcastOn) {
            (application as? App)?.let { app ->
                app.submitTask(RendererTask(this, null))
            }
        }

        getOrCreateSharedScope(this).launch(Dispatchers.IO) {
            run {
                val streamer = streamer
                if (streamer is VideoStreamer) {
                    streamer.addCameraListener(this@StreamerService)
                }
            }

            changeSyncPath(false)

            val audioState = uiStateHolder.value.audioState
            // UNKNOWN is included so an attach before any audio sync still resolves the audio
            // state.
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
            // A video streamer needs both a surface and its size; a missing one throws
            // IllegalArgumentException.
            if (surface == null || surfaceSize == null) {
                throwIllegalArgument()
            }
            streamer.videoEncoder?.setOutputSurface(surface, surfaceSize)
            streamer.setVideoRotation(videoOrientation)
            streamer.displayRotation = displayRotation
            // Location updates restart only for a preview source and only with location
            // permission.
            if (dataSource is PreviewDataSource && hasLocationPermission(this)) {
                restartLocationUpdates()
            }
        } else {
            // Other streamers receive the surface and size as given, null included.
            startStreaming(surface, surfaceSize, videoOrientation, displayRotation)
            transitionTo(ServiceState.SURFACE_READY)
        }
    }

    suspend fun restoreVideoState() {
        Logger.logInfo()

        val state = uiStateHolder.value.audioState
        // Only standby or paused states need resolving; any other state is left untouched.
        if (isStandbyOrPaused(state)) {
            resolveStandbyState()
        }
    }

}
