package com.dorsara.streamer

import android.bluetooth.BluetoothHeadset
import android.content.IntentFilter
import android.hardware.SensorEventListener
import android.media.AudioManager
import android.media.MediaFormat
import android.util.Log
import java.util.Objects
import unnamed.AudioDeviceUtils
import unnamed.AudioRouteBlock
import unnamed.AudioSettings
import unnamed.BaseStreamerService
import unnamed.CameraBuilder
import unnamed.CameraConfig
import unnamed.CameraSource
import unnamed.CompatHelpers
import unnamed.ConcurrentCameraMode
import unnamed.ConnectionSettings
import unnamed.CoroutineJob2
import unnamed.IntParser
import unnamed.LoggerHolder
import unnamed.RecordPrefs
import unnamed.ScoReceiver
import unnamed.Size2
import unnamed.UserAgentInfo
import unnamed.VideoEncoderSettings
import unnamed.VideoStreamer
import unnamed.VideoTrackInfo

class StreamerService : BaseStreamerService(), SensorEventListener {

    val defaultRangeIndex = LinkedHashMap<Any, Any>()

    lateinit var cameraSource: CameraSource
    lateinit var videoSource: CoroutineJob2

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
            // The flag is only ever set here, never cleared; a later non-Opus build leaves an
            // earlier 1 in place.
            opusAudioFlag = 1
        }
        builder.audioTrack = audioConfig
        Log.d("StreamerBuilder", audioConfig.toString())
        val connectionType = ConnectionSettings.hasAnyConnection()
        builder.hasConnection = connectionType
        builder.streaming = settings.isStreaming()

        // In radio mode the builder is returned with only the audio track set, so no camera, video
        // track or recorder is configured.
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
        // With no cameras the builder carries audio only, and videoTrack and fallbackConfig stay
        // unset.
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
        // MP4 recording needs both the mp4 preference and the custom-recorder preference.
        val recordMp4 = scope().getPreference(RecordPrefs.mp4RecordPref.key, RecordPrefs.mp4RecordPref.defaultValue) &&
            scope().getPreference(RecordPrefs.useCustomRecorderPref.key, RecordPrefs.useCustomRecorderPref.defaultValue)
        val frameRate: Int
        if (concurrentCameraMode != ConcurrentCameraMode.OFF) {
            val fpsStr = CameraConfig.concurrentCamFps.getValue(scope())
            frameRate = IntParser.parseOrDefault(30, fpsStr)
        } else {
            frameRate = VideoEncoderSettings.resolveFrameRate(scope(), genericCameraInfo).toInt()
        }
        // The orientation preference "1" swaps width and height
        if (cameraFacingFront) {
            // The recorder below also receives this swapped size, so it matches the stream
            // orientation.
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
            // Only streaming builds get a default track of 640x360 at 700,000 bit/s, using the
            // same frame rate as the main track.
            var initialSize = Size2(640, 360)
            val defaultVideo = VideoTrackInfo()
            defaultVideo.size = initialSize
            defaultVideo.fps = frameRate
            defaultVideo.bitrate = 700_000
            builder.defaultVideo = defaultVideo
        }
        // The fallback config is set on both the no-recorder path and the recorder path.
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

    suspend fun registerScoReceiver(k: VideoStreamer) {
        if (scope().getPreference(AudioSettings.useBluetoothPref.key, AudioSettings.useBluetoothPref.defaultValue)) {
            // With Bluetooth enabled, audio capture is not prepared here; this receiver follows
            // SCO state and headset connection changes instead.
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

    suspend fun routeBluetoothAudio(k: VideoStreamer) {
        val am = getSystemService(AUDIO_SERVICE) as AudioManager
        if (scope().getPreference(AudioSettings.useBluetoothPref.key, AudioSettings.useBluetoothPref.defaultValue)) {
            // Each Bluetooth device is tried in turn, and the loop stops at the first one that is
            // accepted.
            val devices = am.availableCommunicationDevices
            for (d in devices) {
                if (AudioDeviceUtils.isBluetoothDevice(d)) {
                    // The mode is switched before the device is set; a failed attempt clears the
                    // device and restores MODE_NORMAL before the next device is tried.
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
        // Capture is prepared whether or not a Bluetooth route was set, so audio falls back to the
        // default device.
        prepareAudioCapture(k)
    }
}
