package com.dorsara.streamer

import android.content.Intent
import android.hardware.Camera
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import androidx.lifecycle.lifecycleScope
import com.dorsara.streamer.entity.ImageLayerConfig
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.xml.sax.SAXException
import unnamed.ConnectionManager
import unnamed.ConnectionResult
import unnamed.ConnectionState
import unnamed.OverlayLayers
import unnamed.OverlayMode
import unnamed.PreferenceKeys
import unnamed.PtzController
import unnamed.VideoStreamer

class StreamerService : ConnectionManager(), SensorEventListener {
    var sensorManager: SensorManager? = null
    var lastUpdateTime: Long = 0
    var lastOrientation = Surface.ROTATION_0
    var lastOrientationX = 0
    val defaultRangeIndex = mutableMapOf<ConstraintRange, Int>()

    var cameraSource: PtzController? = null
    var videoSource: Job? = null
    var projectionIntent: Intent? = null
    var cameraId: Int = -1
    var flashMode = Camera.Parameters.FLASH_MODE_OFF
    var gpsFormat: String = ""
    var active: Boolean = false
    override suspend fun onStateChange(id: Int, state: ConnectionState, result: ConnectionResult) {
        // Events for any id other than cameraId are dropped before reaching the base class, so its
        // handling only ever sees this connection's states.
        if (id != cameraId) {
            return
        }
        super.onStateChange(id, state, result)
        when(state) {
            ConnectionState.RESOLVING, ConnectionState.CONNECTING, ConnectionState.HANDSHAKING -> {
                flashMode = "connecting"
            }
            ConnectionState.CONNECTED -> {
                flashMode = "connected"
            }
            ConnectionState.PAUSED -> {
            }
            ConnectionState.DISCONNECTED -> {
                // After a disconnect the stream is released first, then the preview is restarted.
                // With no streamer there is nothing to restart.
                releaseStream(true)
                val streamer = streamer ?: return
                startPreviewConnection(streamer)
            }
        }
    }

    suspend fun handleIntent(intent: Intent) {
        // The intent is stored before refreshCanStart and the notification update, so both see the
        // new value.
        projectionIntent = intent
        refreshCanStart()
        updateForegroundNotification()
        val streamer = streamer
        if (streamer != null) {
            // Audio capture is stopped before its codec configs are replaced, then prepared again
            // with the new configs.
            streamer.stopAudioCapture()
            streamer.audioCodecConfigs = buildStreamer().build()
            prepareAudioCapture(streamer)
        }
    }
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
                    // The value must parse as a Double. A malformed one throws
                    // NumberFormatException and ends the loop. When several nodes match, the last
                    // value that parses wins.
                    node.attributes?.getNamedItem("zoom_speed")?.nodeValue?.toDouble()?.let { ackState ->
                        aj.zoomSpeed = ackState
                    }
                }
            } catch (ignore: NumberFormatException) {
            } catch (ignore: IOException) {
            } catch (ignore: SAXException) {
            }

        }
        // This runs even when documentBuilder is null or parsing failed, using whatever zoomSpeed
        // was already set.
        val ackState = aj.zoomSpeed
        val job = videoSource
        // A nonzero speed starts one polling job calling updateVideo every 500 ms. A job that is
        // already running is kept, never duplicated.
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
            // A zero speed cancels the polling job and clears the reference, so a later nonzero
            // speed starts a fresh one.
            videoSource?.cancel()
            videoSource = null
        }
    }
    suspend fun applyOverlayMode(mode: OverlayMode) {
        // Asking for the current mode does nothing. overlayMode is updated only after the branch
        // for the new mode has run.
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
                // This mode only shows the warning and leaves any overlays already set on the
                // streamer unchanged.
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
                    // Compact is on only when the stored value is exactly "1". Any other value
                    // uses the larger size, 24 instead of 8.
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
                        // The layer values are copied into a new ArrayList before being passed to
                        // the streamer.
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
    suspend fun renderOverlay() {
        verbose {  }
        // Surface, filter and rotations are read before stopService so streaming restarts with the
        // same ones. A null surface or filter throws at the !! below.
        val vs = streamer as? VideoStreamer ?: return
        val currentSurface = vs.surface
        val currentFilter = vs.filter
        val currentVideoRotation = vs.videoRotation
        val currentDisplayRotation = vs.displayRotation
        stopService(false, false)
        startStreaming(currentSurface!!, currentFilter!!, currentVideoRotation, currentDisplayRotation)
    }

}
