/*
 * Runs a foreground service that drives a USB camera through UVCCamera and streams its picture. A
 * UsbConnectEvent takes the first attached device, asks for permission if needed, then calls
 * openCamera. openCamera opens the device, reads its formats as JSON, chooses a format, size and
 * rate, and sets up an EglCore with a SurfaceTexture for the camera to write into. It then builds
 * a SurfaceStreamer whose MAIN encoder surface becomes streamSink, and finally starts the camera.
 * The same fields are shared by every path, and usbFileDescriptor -1 marks "no camera open";
 * releaseSurfaces tears everything down before any reopen and in onDestroy.
 */
package com.dorsara.streamer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.SurfaceTexture
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.os.Build
import android.util.Log
import android.view.Surface
import com.google.gson.Gson
import com.dorsara.libuvccamera.UVCCamera
import com.dorsara.libuvccamera.UvcFormatDesc
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import unnamed.WebIcons as AppConfigHolder
import unnamed.AttachParams
import unnamed.AudioConfigProvider
import unnamed.ByteKeyedAction
import unnamed.CodecUtils
import unnamed.ConnectionManager
import unnamed.DetachSurfaceEvent
import unnamed.GlShaderProgram as DownloadRequest
import unnamed.EglCore
import unnamed.EncoderReleaser
import unnamed.ExposureEvent
import unnamed.LoggerHolder
import unnamed.PreviewFrameListener
import unnamed.RenderTarget
import unnamed.SinkConfigurer
import unnamed.SinkRenderer
import unnamed.ThreadRole as SinkType
import unnamed.Size2
import unnamed.CameraBuilder as StreamBuilder
import unnamed.uvcservice.StreamSettings
import unnamed.SurfaceStreamer
import unnamed.GlProgram as SurfaceTextureSource
import unnamed.ToggleMuteEvent
import unnamed.ToggleRecordEvent
import unnamed.ToggleStreamEvent
import unnamed.UsbConnectEvent
import unnamed.UsbPermissionReceiver
import unnamed.UvcConfig
import unnamed.VideoCapture
import unnamed.VideoTrackInfo as VideoConfig
import unnamed.VideoEncoderFactory
import unnamed.FrameSource as VideoSink
import unnamed.ZoomEvent
import unnamed.uvcservice.value
import unnamed.uvcservice.*

class UvcService : ConnectionManager() {
    companion object {
        const val INITIAL_STATE = 0
    }

    // Created and initialised in onCreate and nulled in onDestroy; openCamera does nothing while
    // it is null.
    var camera: UVCCamera? = null
    var usbManager: UsbManager? = null

    // Set by AttachParams and cleared on DetachSurfaceEvent; openCamera wraps it in encoderSink,
    // so it must be attached before the camera opens.
    var previewSurface: Surface? = null
    // Wraps previewTexture and is handed to camera.setSurface, so the camera's frames land in the
    // GL texture textureId.
    var textureSurface: Surface? = null
    var previewTexture: SurfaceTexture? = null
    var eglCore: EglCore? = null

    // Holds the program that created textureId; both are set in openCamera, and textureId stays 0
    // until then.
    var frameSource: DownloadRequest? = null
    var textureId: Int = 0

    // Both targets are built on eglCore and must be released before it: encoderSink draws to
    // previewSurface, and streamSink draws to the streamer's MAIN input surface.
    var encoderSink: RenderTarget? = null
    var streamSink: RenderTarget? = null

    var usbConnection: UsbDeviceConnection? = null
    // Native handle of the open USB connection; any value above -1 means the camera must still be
    // stopped and released by closeCamera.
    var usbFileDescriptor: Int = -1

    // Requested camera mode, loaded from settings by AttachParams; openCamera overwrites it with
    // what the device actually offers.
    var formatSubtype: Int = 6
    var width: Int = 640
    var height: Int = 480
    var frameRate: Int = 30

    val transformMatrix = FloatArray(16)

    // Registered in onCreate and unregistered in onDestroy; it receives the answer to the
    // permission request sent for UsbConnectEvent.
    val usbPermissionReceiver = UsbPermissionReceiver(this)
    val frameListener = PreviewFrameListener(this)

    override fun getServiceClass(): Class<out ConnectionManager> {
        return UvcService::class.java
    }

    // If notificationBuilder is null, nothing is posted and isStopping stays unchanged. The
    // content intent reopens UvcActivity; CLEAR_TOP with SINGLE_TOP reuses a running instance
    // instead of stacking a new one.
    override fun showForegroundNotification() {
        LoggerHolder.logInfo()
        val activityIntent = Intent(this, UvcActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        val contentIntent = PendingIntent.getActivity(
            this,
            0,
            activityIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder
            ?.apply {
                setContentIntent(contentIntent)
            }
            ?.build()
            ?.let {
                // From Android Q, startForeground also takes the service type; both branches use
                // id 101, so posting again replaces the same notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(
                        101,
                        it,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST
                    )
                } else {
                    startForeground(101, it)
                }
                isStopping = false
            }
    }

    // The receiver's action string must equal the one on the broadcast intent built for
    // UsbConnectEvent, or permission answers never arrive.
    override fun onCreate() {
        super.onCreate()
        camera = UVCCamera().apply {
            init(0)
        }
        usbManager = getSystemService(USB_SERVICE) as UsbManager
        val filter = IntentFilter("com.dorsara.streamer.USB_PERMISSION")
        // From Tiramisu, a receiver registered at runtime must declare whether it is exported;
        // NOT_EXPORTED restricts it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(usbPermissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(usbPermissionReceiver, filter)
        }
    }

    override fun onDestroy() {
        // onDestroy cannot suspend, so it blocks until camera, streamer and GL objects are
        // released, before the receiver and manager go away.
        runBlocking { releaseSurfaces(true) }
        super.onDestroy()
        unregisterReceiver(usbPermissionReceiver)
        usbManager = null
        camera = null
    }

    // Safe to call repeatedly: the descriptor is reset to -1 after stop and release, so a second
    // call only clears isCameraActive again.
    fun closeCamera() {
        LoggerHolder.logDebug()
        if (usbFileDescriptor > -1) {
            camera?.stopStreaming(usbFileDescriptor)
            camera?.release(usbFileDescriptor)
            usbFileDescriptor = -1

            LoggerHolder.logDebug()
            usbConnection?.close()
            usbConnection = null
        }
        uiStateFlow.update {
            it.copy(isCameraActive = false)
        }
    }

    /**
     * Order matters: the streamer and camera stop first, then the surfaces and render targets
     * built on the EglCore, and the EglCore itself last. With stopService (onDestroy) no notification is posted again.
     */
    suspend fun releaseSurfaces(stopService: Boolean = false) {
        // stopService is passed through, so onDestroy's teardown does not post the notification
        // again.
        releaseStreamer(stopService, true)
        closeCamera()
        LoggerHolder.logInfo()

        // The Surface is released before the SurfaceTexture it wraps.
        textureSurface?.release()
        textureSurface = null

        previewTexture?.release()
        previewTexture = null
        encoderSink?.release()
        encoderSink = null
        streamSink?.release()
        streamSink = null

        eglCore?.release()
        eglCore = null
    }

    // Builds a SurfaceStreamer for the current width, height and frameRate. The streamer is kept
    // only if audio encoders, a video encoder and its codec could all be created; otherwise every
    // encoder is released and surfaceStreamer becomes null. On success video capture starts and
    // streamSink is bound to its MAIN input surface, which needs eglCore to exist already.
    suspend fun buildStreamer() {
        val video = VideoConfig()
        video.videoSize = Size2(width, height)
        video.fps = frameRate
        // Records 1 when the device has no AVC codec, otherwise 0.
        avcUnsupported = if (!CodecUtils.isSupported("video/avc")) 1 else 0
        val audio = AudioConfigProvider.load(settingsStore())

        val builder = StreamBuilder().apply {
            context = this@UvcService
            listener = this@UvcService
            val linuxUserAgent = AppConfigHolder.getLinuxUserAgent()
            val deviceUserAgent = AppConfigHolder.getDeviceUserAgent()
            val appIdentifier = AppConfigHolder.getAppIdentifier()
            val productToken = AppConfigHolder.getProductToken()
            Log.d("StreamerBuilder", appIdentifier)
            userAgent = linuxUserAgent
            httpUserAgent = deviceUserAgent
            serverAgent = appIdentifier
            appName = productToken

            audioConfig = audio
            if (audio != null) {
                Log.d("StreamerBuilder", audio.toString())
            }
            videoConfig = video
            Log.d("StreamerBuilder", video.toString())

            preferOpus = StreamSettings.getEnhancedRtmpOff()
        }

        val created = SurfaceStreamer()
        val mainSink = VideoSink()
        val sinks = created.sinks
        // The same MAIN sink is placed in both the streamer's and the renderer's sink maps.
        sinks[SinkType.MAIN] = mainSink
        val renderer = SinkRenderer()
        created.renderer = renderer
        renderer.sinks[SinkType.MAIN] = mainSink

        val newStreamer: SurfaceStreamer? = if (!builder.validate()) {
            null
        } else {
            val audioEncoders = builder.createAudioEncoders()
            // valid can only be cleared after this point, so a missing audio encoder fails the
            // build even if the video encoder succeeds.
            var valid = if (audioEncoders.isEmpty()) {
                Log.e("BuilderSurface", "Build failed: can't create audio encoder")
                false
            } else {
                true
            }
            val builderVideoConfig = builder.videoConfig
            val videoEncoder = if (builderVideoConfig == null) {
                Log.e("StreamerBuilder", "Build failed: video config is null")
                null
            } else {
                // The factory gets the builder's video config, which holds the chosen camera size
                // and rate.
                val factory = VideoEncoderFactory(20.toByte(), false)
                factory.config = builderVideoConfig
                factory.create()
            }
            if (videoEncoder == null || videoEncoder.codec == null) {
                Log.e("BuilderSurface", "Build failed: can't create video encoder")
                valid = false
            }
            if (valid) {
                created.context = builder.context
                val listener = builder.listener
                created.listener = listener
                renderer.listener = listener
                created.addVideoEncoder(SinkType.MAIN, videoEncoder)
                if (builder.preferOpus) {
                    val builderAudio = builder.audioConfig
                    // WebRTC output is dropped unless the audio is Opus
                    if (builderAudio != null && "audio/opus" != builderAudio.mimeType) {
                        created.removeSink(SinkType.WEBRTC)
                    }
                }
                created.audioEncoders = audioEncoders
                val agent = builder.userAgent
                created.setUserAgents(agent, builder.httpUserAgent, agent, builder.appName)
                // Each sink gets the same timeout: 150 when buffering is enabled, 0 otherwise.
                val timeout = if (builder.bufferingEnabled) 150 else 0
                sinks.forEach(SinkConfigurer(timeout, 1.toByte()))
                created.audioConfig = builder.audioConfig
                val currentRenderer = created.renderer
                val config = builder.videoConfig
                created.videoConfig = config
                if (currentRenderer != null) {
                    currentRenderer.videoConfig = config
                }
            } else {
                // On a failed build every encoder already created is released and the list is
                // cleared, and the partly built streamer is dropped.
                audioEncoders.forEach(EncoderReleaser(5.toByte()))
                audioEncoders.clear()
                videoEncoder?.release()
            }
            if (valid) created else null
        }

        surfaceStreamer = newStreamer
        if (newStreamer != null) {
            // The streamer is given no display surface of its own.
            newStreamer.setDisplaySurface(null, null)
            val streamerSinks = newStreamer.sinks
            // Capture is created only once per streamer; the MAIN sink and MAIN encoder must both
            // exist, or the build throws.
            if (newStreamer.videoCapture == null) {
                if (!streamerSinks.containsKey(SinkType.MAIN)) {
                    throw IllegalStateException("After release(), the streamer is no longer available")
                }
                if (!newStreamer.videoEncoders.containsKey(SinkType.MAIN)) {
                    throw IllegalStateException("VideoEncoder is null, check if streamer was built with AUDIO_ONLY mode")
                }
                Log.d("StreamerSurface", "startVideoCapture")
                val capture = VideoCapture(newStreamer.listener)
                newStreamer.videoCapture = capture
                newStreamer.attachCapture(capture, SinkType.MAIN)
                capture.addSink(SinkType.WEBRTC, streamerSinks[SinkType.WEBRTC])
                capture.start(newStreamer.context, null, null)
            }
            // Inferred, as StreamerService prepares its streamer's audio capture once it is built (nothing else starts
            // it here, and a stream starts only while both captures run): the microphone starts.
            configureStreamer(newStreamer)
            // The stream's target is the MAIN encoder's input surface, so the frames drawn on it reach the encoder.
            streamSink = newStreamer.videoCapture?.inputSurfaces?.get(SinkType.MAIN)?.let { RenderTarget(eglCore, it, false) }
        }

        // Read after every build, including a failed one.
        reconnectDelay = StreamSettings.readReconnectDelay(settingsStore())
    }

    // Every failure after the device opens calls closeCamera and returns, leaving isCameraActive
    // false. Failures after buildStreamer also release the streamer.
    suspend fun openCamera(device: UsbDevice) {
        LoggerHolder.logDebug()
        // Clears any previous session first, so the descriptor and GL objects of an older camera
        // cannot leak into this one.
        releaseSurfaces()

        val camera = camera ?: return
        val usbManager = usbManager ?: return
        val connection = usbManager.openDevice(device) ?: return
        usbConnection = connection
        usbFileDescriptor = connection.fileDescriptor
        if (usbFileDescriptor < 0) {
            LoggerHolder.logDebug()
            usbConnection?.close()
            usbConnection = null
            return
        }

        // Each native call returns a status, and any negative value aborts the open.
        val result = camera.wrap(usbFileDescriptor)
        if (result < 0) {
            closeCamera()
            return
        }

        val formatBufferResult = camera.getFormatDescs(usbFileDescriptor)
        if (formatBufferResult < 0) {
            closeCamera()
            return
        }

        // The descriptors arrive as a JSON string and are parsed into UvcFormatDesc objects below.
        val formatDescs = camera.formatDescs(usbFileDescriptor)
        if (formatDescs.isNullOrEmpty()) {
            closeCamera()
            return
        }

        LoggerHolder.logDebug()
        val formats: Array<UvcFormatDesc> = Gson().fromJson(formatDescs, Array<UvcFormatDesc>::class.java)
        if (formats.isEmpty()) {
            closeCamera()
            return
        }
        // Prefers the format whose subtype matches the saved one; otherwise the device's first
        // format is used.
        val format = (formats.find { it.bDescriptorSubtype == formatSubtype } ?: formats[0])

        val frameDescs = format.frameDescs
        if (frameDescs.isEmpty()) {
            closeCamera()
            return
        }

        // frame changes only on a size match, so with no match the first descriptor is used, and
        // with several matches the last one seen is kept. After a match, the loop stops at the
        // first descriptor whose default rate equals frameRate. Example: [640x480@30, 1280x720@30]
        // with 640x480 and frameRate 30 stops at the first entry.
        var frameApplied = false
        var frame = frameDescs[0]
        for (frameDesc in frameDescs) {
            if ((width == frameDesc.wWidth) && (height == frameDesc.wHeight)) {
                frameApplied = true
                frame = frameDesc
            }
            // frame intervals are given in 100 ns units
            val fps = 10000000 / frameDesc.dwDefaultFrameInterval
            if (frameApplied && (frameRate == fps)) {
                break
            }
        }
        // These are written back so that a reopen prefers the same format and size.
        formatSubtype = format.bDescriptorSubtype
        width = frame.wWidth
        height = frame.wHeight
        // The rate comes from the chosen frame's default interval, not from the request: an
        // interval of 333333 gives 10000000 / 333333 = 30.
        frameRate = 10000000 / frame.dwDefaultFrameInterval

        LoggerHolder.logDebug()
        LoggerHolder.logInfo()
        // encoderSink is made current before the texture is created, so the texture belongs to
        // this EGL context.
        eglCore = EglCore(15.toByte()).also {
            encoderSink = RenderTarget(it, previewSurface, false).apply {
                makeCurrent()
            }

            val source = DownloadRequest(SurfaceTextureSource(2))
            textureId = (source.program as SurfaceTextureSource).createTexture()
            frameSource = source
            val texture = SurfaceTexture(textureId).apply {
                // Buffer size matches the chosen frame, so the camera's frames fill the texture
                // exactly.
                setDefaultBufferSize(width, height)
                setOnFrameAvailableListener(frameListener)
            }
            previewTexture = texture
            textureSurface = Surface(texture)
        }

        // Runs after eglCore exists, because streamSink is built on it.
        buildStreamer()

        val setSurfaceResult = camera.setSurface(usbFileDescriptor, textureSurface, width, height)
        if (setSurfaceResult < 0) {
            closeCamera()
            releaseStreamer(false, true)
            return
        }

        val startStreamingResult = camera.startStreaming(usbFileDescriptor, formatSubtype, width, height, frameRate)
        if (startStreamingResult < 0) {
            closeCamera()
            releaseStreamer(false, true)
            return
        }

        // Size and active state reach the UI only when the camera really started streaming.
        uiStateFlow.update {
            it.copy(
                targetSize = Size2(width, height),
                isCameraActive = true
            )
        }
    }

    // A pending alert or a failed canStart stops the start early. A failed prepareStreaming only
    // shows its message. Otherwise connections and optional recording start, and isStreaming
    // becomes true if at least one of them is running.
    suspend fun startStreaming() {
        LoggerHolder.logInfo()
        if (shouldShowAlert()) {
            uiStateFlow.update {
                it.copy(showAlert = true)
            }
            return
        }
        if (!canStart()) {
            return
        }
        val (started, messageRes) = prepareStreaming()
        // prepareStreaming returns a pair of success flag and message resource.
        var message = (messageRes as Number).toInt()
        // With no streamer, the method returns before any message is shown.
        val activeStreamer = surfaceStreamer ?: return
        if (!(started as Boolean)) {
            showMessage(message)
            updateNotification()
            return
        }
        createConnections()
        isRecording = startRecordIfEnabled()
        val activeConnections = connections
        // With no connections and no recording nothing is running, so only the failure message is
        // shown, and isStreaming stays false.
        if (activeConnections.isEmpty() && !isRecording) {
            message = com.softvelum.larixbroadcaster.web.R.string.unknown_fail
        } else {
            streamStartTime = System.currentTimeMillis()
            notificationAction?.title = getString(com.softvelum.larixbroadcaster.web.R.string.action_title_stop)
            if (activeConnections.isNotEmpty()) {
                // The monitor runs only when at least one connection exists.
                connectionMonitor?.let {
                    it.start(activeStreamer, it.mode)
                }
            } else {
                // Recording only, with no connection: the message says so.
                message = com.softvelum.larixbroadcaster.web.R.string.recording_to_file_initial
            }
            uiStateFlow.update {
                it.copy(isStreaming = true)
            }
        }
        showMessage(message)
        updateNotification()
    }

    override suspend fun handleEvent(event: ByteKeyedAction?) {
        if (event == null) {
            return
        }
        when (event) {
            is AttachParams -> {
                LoggerHolder.logDebug()
                previewSurface = event.surface
                // Only loads the preferred camera mode; the camera itself opens later on
                // UsbConnectEvent.
                formatSubtype = UvcConfig.readFormatSubtype(settingsStore())
                width = UvcConfig.widthPref.read(settingsStore())
                height = UvcConfig.heightPref.read(settingsStore())
                frameRate = UvcConfig.frameRatePref.read(settingsStore())
                uiStateFlow.update {
                    it.copy(isCameraActive = false)
                }
            }

            is DetachSurfaceEvent -> {
                LoggerHolder.logDebug()
                // Tears down camera, streamer and GL objects before the preview surface is
                // dropped.
                releaseSurfaces()
                previewSurface = null
            }

            is ToggleMuteEvent -> {
                toggleMute()
            }

            is ToggleStreamEvent -> {
                // The current UI state decides whether this event stops or starts the stream.
                if (uiState.value.isStreaming) {
                    stopStreaming()
                } else {
                    startStreaming()
                }
            }

            is ToggleRecordEvent -> {
                toggleRecord()
            }

            is ZoomEvent -> {
                zoom(event.value)
            }

            is ExposureEvent -> {
                setExposure(event.value)
            }

            is UsbConnectEvent -> {
                // A missing manager or device list ends handling of this event.
                val usbManager = usbManager ?: return
                val deviceList = usbManager.deviceList ?: return
                // Only the first attached device is considered
                val iterator = deviceList.values.iterator()
                if (iterator.hasNext()) {
                    val device = iterator.next()
                    LoggerHolder.logDebug()
                    LoggerHolder.logDebug()
                    LoggerHolder.logDebug()
                    // The action matches the receiver's filter, and setPackage keeps the broadcast
                    // inside this app.
                    val intent = Intent("com.dorsara.streamer.USB_PERMISSION")
                    intent.setPackage(applicationContext.packageName)
                    // Mutable: the system fills the answer (the device, granted or not) into the intent, which an
                    // immutable one would drop, and the receiver would find no device.
                    val broadcast = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE)
                    // With permission already granted, the camera opens at once in the service
                    // scope. Otherwise the system asks the user and answers through
                    // usbPermissionReceiver.
                    if (usbManager.hasPermission(device)) {
                        LoggerHolder.logDebug()
                        launchInScope { openCamera(device) }
                        return
                    }
                    usbManager.requestPermission(device, broadcast)
                    LoggerHolder.logDebug()
                }
            }
        }
    }
}
