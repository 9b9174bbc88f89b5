package com.dorsara.streamer

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlinx.coroutines.flow.update
import unnamed.CameraHelper
import unnamed.ConnectionManager
import unnamed.LogConfig
import unnamed.LoggerHolder
import unnamed.PlatformCompat
import unnamed.StartAction
import unnamed.VideoListener
import unnamed.VideoStreamer

class StreamerService : ConnectionManager(), SensorEventListener {

    var lastOrientation: Int = 0
    var lastUpdateTime: Long = 0L
    var lastRotationTime: Long = 0L
    var isVideoMirrored: Int = 1

    // Per-stream state, keyed by CameraHelper.cameraKey(url, name).
    val audioMap: LinkedHashMap<String, List<*>> = LinkedHashMap()
    val frameMap: LinkedHashMap<String, Any?> = LinkedHashMap()
    val defaultRangeIndex: LinkedHashMap<String, Int> = LinkedHashMap()
    val pendingKeys: LinkedHashSet<String?> = LinkedHashSet()
    var currentKey: String? = null

    fun refreshState(dj: VideoStreamer) {
        val key = CameraHelper.cameraKey(dj.streamUrl, dj.streamName)
        dj.streamUrl
        LoggerHolder.logger.logVerbose()

        uiFlow.update { bj ->
            // Derive each field from dj and the maps keyed by stream.
            bj.copy(
                streamUrl = dj.streamUrl,
                streamName = dj.streamName,
                videoConfig = dj.videoSource.let { source ->
                    if (source != null) source.getTransformConfig() else dj.audioConfig
                },
                cameraParams = PlatformCompat.platformHelper.getCameraControls(),
                currentResolution = if (Build.VERSION.SDK_INT < 30) {
                    // Below API 30 the resolution state is always an empty LogConfig.
                    LogConfig()
                } else {
                    (dj.videoSource as? VideoListener)?.let { videoListener ->
                        LogConfig().apply {
                            direction = videoListener.cameraParams
                            renderers.addAll(videoListener.surfaces.keys)
                            selectedSurface = videoListener.cameraId
                        }
                    } ?: LogConfig()
                },
                audioReady = dj.videoSource?.supportsAudio() == true,
                audioRouteCount = audioMap.get(key)?.size ?: 0,
                targetResolution = dj.videoSource?.let { videoSource ->
                    dj.layers.firstOrNull { layer ->
                        layer.videoSource == videoSource.deviceId
                    }
                }?.view,
                canDisableAec = stateHolder.stateFlow.value.clockRate[key]?.displayName(),
            )
        }

        scaleFlow.update { cj ->
            cj.copy(
                videoTransform = dj.videoSource?.getAspectRatio() ?: 0f,
                incomingFlags = defaultRangeIndex.get(key)?.toInt() ?: 0,
            )
        }
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val timeInMillis = System.nanoTime()
        // Events are throttled to one per 100 ms of System.nanoTime (100000000 ns). The timestamp
        // is stored before the type check, so events of any sensor type reset this window.
        if (timeInMillis - this.lastUpdateTime < 100000000L) {
            return
        }
        this.lastUpdateTime = timeInMillis
        // Type 15 is Sensor.TYPE_GAME_ROTATION_VECTOR; other sensors are ignored.
        if (sensorEvent.sensor.type != 15) {
            return
        }
        val values: FloatArray = sensorEvent.values
        // At least four values are required so the rotation matrix is built from a full
        // quaternion.
        if (values.size < 4) {
            return
        }
        val rotationMatrix = FloatArray(16)
        SensorManager.getRotationMatrixFromVector(rotationMatrix, values)
        // Remaps to AXIS_X, AXIS_Z so the angles are measured for a device held upright.
        SensorManager.remapCoordinateSystem(rotationMatrix, 1, 3, rotationMatrix)
        val orientationAngles = FloatArray(3)
        SensorManager.getOrientation(rotationMatrix, orientationAngles)
        // Pitch and roll in degrees.
        val pitchRadians = orientationAngles[1].toDouble()
        val pitch = pitchRadians / Math.PI * 180.0
        // Maps roll from ±180 degrees onto 0..360; a roll of 0 gives 180, which selects rotation
        // 0.
        val roll = 180.0 - (orientationAngles[2].toDouble() / Math.PI * 180.0)
        // Ignores readings when the device is tilted outside -30..60 degrees of pitch.
        if (!(pitch > -30.0 && pitch < 60.0)) {
            return
        }
        // Map the roll to a rotation index; -1 between the sectors.
        val rotation = if (roll > 330.0 || roll < 30.0) {
            // Sectors are 60 degrees wide with 30-degree gaps, so small wobbles near a boundary
            // give -1 and no change.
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
        // A new rotation is applied only if it differs from lastOrientation and more than 500 ms
        // have passed since the last one.
        if (rotation < 0 || rotation == this.lastOrientation || timeInMillis - this.lastRotationTime <= 500000000L) {
            return
        }
        // With mirroring set to 1, rotations 0 and 2 give mode 1; otherwise rotations 1 and 3 do.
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

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action != null) {
            LoggerHolder.logger.logVerbose()
            // Only the start action is handled; the superclass still receives every command.
            if (intent.action == "com.dorsara.streamer.action.start") {
                handleAction(action = StartAction)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
