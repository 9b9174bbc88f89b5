/*
 * Drives a Camera2 device into an OpenGL external texture and fans each camera frame out to
 * several EGL render targets keyed by ThreadRole (MAIN, RECORD, LOW, TUNER), plus an optional
 * display surface. prepare builds the handler thread, EglCore, encoders and SurfaceTexture, then
 * openCamera posts the device open onto the camera handler; startRepeatingRequest builds the
 * capture request and aims it at the SurfaceTexture's Surface. Each onFrameAvailable latches the
 * frame, and drawFrame renders it through drawLayer into every configured target, stamped with the
 * camera timestamp. Setting changes record new values and stop the repeating request, and
 * startRepeatingRequest reads those values when it builds the next request. setParameter switches
 * cameras, restoring per-camera zoom and color settings and starting a black-frame timer, while
 * most control methods take lock and return early through isNotRunning.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.RggbChannelVector;
import android.media.MediaCodec;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.ArraySet;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

public final class Camera2VideoSource extends VideoStreamBase implements SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "VideoListenerSingle";

    public CameraCaptureSession captureSession;
    public CameraDevice cameraDevice;
    public final DeviceCallback deviceCallback;
    public final CameraSessionCallback sessionCallback;
    public final CaptureCallback captureCallback;
    public String cameraId;
    public CaptureRequest.Builder requestBuilder;
    /**
     * 4x4 texture transform filled by SurfaceTexture.getTransformMatrix on every drawFrame and
     * passed to every draw call, so draws must come after the latch.
     */
    public final float[] transformMatrix = new float[16];
    /**
     * Filled from CameraCharacteristics in openCamera; afSupported, zoomRange, activeArray and
     * locked are all read from here.
     */
    public final CameraCapabilities capabilities = new CameraCapabilities();
    public SurfaceTexture surfaceTexture;
    public GlShaderProgram renderer = null;
    public String physicalId;
    /**
     * GL texture name that backs surfaceTexture, created while the MAIN target's context is
     * current.
     */
    public int cameraTextureId;
    public FrameInfo cameraInfo;
    /**
     * The camera writes into this Surface: startRepeatingRequest adds it as the only request
     * target.
     */
    public Surface inputSurface2; // Surface for SurfaceTexture
    /**
     * Set true at the start of start2, and no code here sets it back to false; once set,
     * isNotRunning returns true without logging, so every guarded control call does nothing.
     */
    public boolean stopping;
    /**
     * Created only on API 30 and above; when null, every zoom path falls back to cropController.
     */
    public ZoomRatioControl zoomControl = null;
    /**
     * Set by setParameter or by the first setFocusMode; while it is false, the first camera frame
     * cancels the black-frame timer, and setFocusMode stops the repeating request only in that
     * state.
     */
    public boolean blackFrameDone;
    /** Set by the service's pause: the session's ready callback leaves the repeating request stopped. */
    public boolean paused;
    /**
     * Autofocus mode byte, only ever 0 or 2 here: stopPreview toggles it, openCamera forces 0 when
     * autofocus is unsupported, and supportsAudio reports whether it is 2.
     */
    public byte afMode = 0;
    /**
     * Current zoom, 1.0 by default; saved per camera key in pendingCallbacks and also returned by
     * getAspectRatio.
     */
    public float zoomRatio = 1.0F;
    /**
     * Per-camera snapshots of transformConfig keyed by FrameInfo.makeKey(cameraId, physicalId);
     * setSources seeds one per source, setFocusMode refreshes the current one and setParameter
     * copies a snapshot back.
     */
    public final HashMap<String, ColorCorrectionSettings> savedSettings = new HashMap<>();
    /**
     * Guards prepare, start2 and the control methods; closeCaptureSession synchronizes on the
     * instance instead, and the frame callbacks take no lock.
     */
    public final Object lock = new Object();
    /**
     * One shared task, posted to the camera handler both after a camera switch and at shutdown
     * when a device is open.
     */
    public final CameraSessionTask restartTask = new CameraSessionTask(this, (byte) 8);
    /**
     * Zooms through a crop region and is used whenever zoomControl is null; its active array is
     * set in openCamera.
     */
    public final CropZoomControl cropController = new CropZoomControl(new CropRegionCallback(this, (byte) 22));

    public Camera2VideoSource(ConnectionManager connectionManager) {
        super(connectionManager);
        // Each callback below holds a reference to this instance; zoomControl is left null below
        // API 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            zoomControl = new ZoomRatioControl(new ZoomRatioApplier(this));
        }
        deviceCallback = new DeviceCallback(this);
        sessionCallback = new CameraSessionCallback(this);
        captureCallback = new CaptureCallback(this);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        try {
            // The timer is cancelled here only while blackFrameDone is false; after setParameter
            // sets it true, this branch leaves the timer running.
            if (!blackFrameDone && timer != null) {
                Log.d("VideoListener", "Stop black frame timer");
                timer.cancel();
                timer = null;
            }

            if (skipBlackFrame()) {
                return;
            }

            drawFrame();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            setState(EncoderState.FAILED);
            return;
        }
    }

    @Override
    public float getAspectRatio() {
        // The value returned is zoomRatio, as last set by setZoom or restored by setParameter.
        return zoomRatio;
    }

    /**
     * Requires the MAIN render target and makes it current so the external texture is created in
     * that context; the SurfaceTexture built on it reports frames to this instance, and
     * inputSurface2 is what capture requests target.
     */
    public void initSurfaceTexture() {
        RenderTarget target = targetMap.get(ThreadRole.MAIN);
        if (target == null) {
            throw new IllegalStateException();
        }
        target.makeCurrent();
        renderer = new GlShaderProgram(new GlProgram(2));
        cameraTextureId = renderer.program.createTexture();
        surfaceTexture = new SurfaceTexture(cameraTextureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        inputSurface2 = new Surface(surfaceTexture);
    }

    @Override
    public void prepare(Context appContext, String deviceId, String streamName) {
        // A null context is reported through NullChecks and nothing is set up.
        if (appContext == null) {
            NullChecks.fail();
            return;
        }

        // Order matters here: the handler must exist before openCamera posts to it, EglCore before
        // initSurfaceTexture, and physicalId before openCamera, which matches a FrameInfo by
        // deviceId together with physicalId.
        synchronized (lock) {
            try {
                context = appContext;
                handlerThread = new HandlerThread("com.example.streamer.camera");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());

                eglCore = new EglCore((byte) 15);
                // Runs EncoderInitializer over each textureBindings entry before the
                // SurfaceTexture is created.
                textureBindings.forEach(new EncoderInitializer(this, (byte) 0));
                initSurfaceTexture();
                if (inputSurface == null) {
                    Log.w(TAG, "Null display surface. Preview will be disabled");
                } else {
                    // The optional display target is built from inputSurface here;
                    // setOutputSurface can replace it later.
                    renderTarget = new RenderTarget(eglCore, inputSurface, false);
                }
                physicalId = streamName;
                if (!openCamera(context, deviceId)) {
                    Log.e(TAG, "failed to open camera");

                    // Turns the false return into the catch path so the state becomes FAILED.
                    throw new Exception();
                }
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
                // Codec errors get ENCODER_FAIL; everything else, including a source that could
                // not be found, becomes FAILED.
                setState((e instanceof MediaCodec.CodecException) ? EncoderState.ENCODER_FAIL : EncoderState.FAILED);
            }
        }
    }

    @Override
    public void startPreview() {
        try {
            // Pushes one cleared frame to the display surface and waits on glFinish before
            // releasing the target; afterwards renderTarget, inputSurface and outputSurfaceHolder
            // are null, so drawFrame sends frames to encodeFrame on the MAIN target instead.
            if (eglCore != null && renderTarget != null) {
                // do not forget to make context current
                renderTarget.makeCurrent();
                VideoStreamBase.clearScreen();
                renderTarget.swapBuffers();
                GLES20.glFinish();
                renderTarget.release();
                renderTarget = null;
                inputSurface = null;
                outputSurfaceHolder = null;
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            setState(EncoderState.FAILED);
            return;
        }
    }

    @Override
    public void setFocusMode() {
        synchronized (lock) {
            if (isNotRunning()) {
                return;
            }

            // The current camera's transformConfig is snapshotted on every call; only the first
            // call while blackFrameDone is false also sets the flag and stops the repeating
            // request.
            String key = FrameInfo.makeKey(cameraInfo.cameraId, cameraInfo.physicalId);
            savedSettings.put(key, new ColorCorrectionSettings(transformConfig));

            if (blackFrameDone) {
                return;
            }

            try {
                blackFrameDone = true;
                // startRepeatingRequest builds the next request from transformConfig, afMode and
                // cameraInfo.position.
                captureSession.stopRepeating();
            } catch (CameraAccessException | IllegalStateException e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void stopPreview() {
        synchronized (lock) {
            if (isNotRunning()) {
                return;
            }

            // Toggles afMode between 0 and 2 and stops repeating, so the next request built by
            // startRepeatingRequest carries the new mode; without autofocus support nothing
            // changes.
            if (capabilities.afSupported) {
                afMode = (byte) (afMode == 0 ? 2 : 0);

                try {
                    captureSession.stopRepeating();
                } catch (CameraAccessException | IllegalStateException e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            }

        }
    }

    @Override
    public void setZoom(float ratio) {
        if (isNotRunning()) {
            return;
        }
        // Requests outside zoomRange, or within 0.01 of the current ratio, are ignored: at 2.0 a
        // call with 2.005 does nothing, while 2.02 applies. Unlike the other controls this method
        // takes no lock.
        if (capabilities.isZoomSupported() && capabilities.zoomRange.contains(ratio)
                && Math.abs(ratio - zoomRatio) > 0.01) {
            ZoomController controller = this.zoomControl;
            (controller == null ? cropController : controller).setZoom(ratio);
            zoomRatio = ratio;
            // zoom is remembered per camera
            String key = FrameInfo.makeKey(cameraId, physicalId);
            ((HashMap<String, Float>) pendingCallbacks).put(key, zoomRatio);
        }
    }

    /**
     * Aborts in-flight captures before closing, accepts null, and logs rather than throws when the
     * session is already closed or the camera cannot be reached.
     */
    public synchronized void closeCaptureSession(CameraCaptureSession session) {
        Log.d(TAG, "abortCaptureSession");
        if (session != null) {
            try {
                session.abortCaptures();
                session.close();
            } catch (CameraAccessException | IllegalStateException e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
            Log.d(TAG, "abortCaptureSession done");
        }
    }

    @Override
    public String getDeviceId() {
        return cameraId;
    }

    @Override
    public String getStreamName() {
        return physicalId;
    }

    @Override
    public void setParameter(String cameraId, String streamName) {
        // Switches to the source matching both ids; when none matches nothing changes.
        // switchCamera calls this while holding lock, but the method itself takes no lock.
        List<FrameInfo> pendingSources = this.pendingSources;
        HashMap<String, Float> pendingCallbacks = this.pendingCallbacks;
        for (FrameInfo info : pendingSources) {
            if (Objects.equals(info.cameraId, cameraId) && Objects.equals(info.physicalId, streamName)) {
                this.cameraId = cameraId;
                this.physicalId = streamName;

                // restore zoom
                zoomRatio = 1.0f;
                // A camera with no remembered zoom starts at 1.0; the value goes to the controller
                // now and into the request when startRepeatingRequest rebuilds it.
                String key = FrameInfo.makeKey(cameraId, streamName);
                if(pendingCallbacks.containsKey(key)) {
                    zoomRatio = pendingCallbacks.get(key);
                }

                ZoomController zoomControl = this.zoomControl;
                if (zoomControl == null) {
                    zoomControl = cropController;
                }
                zoomControl.applyZoom(zoomRatio);
                
                // restore parameters if they were saved
                ColorCorrectionSettings saved = savedSettings.get(key);
                // Copies each saved field back; gains gets a new RggbChannelVector, so
                // transformConfig and the snapshot do not share one instance.
                if(saved != null) {
                    transformConfig.autoMode = saved.autoMode;
                    transformConfig.timestamp = saved.timestamp;
                    transformConfig.sequence = saved.sequence;
                    transformConfig.flags = saved.flags;
                    transformConfig.lockMode = saved.lockMode;
                    transformConfig.gains = new RggbChannelVector(saved.gains.getRed(),
                            saved.gains.getGreenEven(),
                            saved.gains.getGreenOdd(),
                            saved.gains.getBlue());
                    transformConfig.modeIndex = saved.modeIndex;
                    transformConfig.scale = saved.scale;
                    transformConfig.gainIndex = saved.gainIndex;
                    transformConfig.afTrigger = saved.afTrigger;
                    transformConfig.aeTrigger = saved.aeTrigger;
                    transformConfig.focusTrigger = saved.focusTrigger;
                }
                
                // Set before the timer starts, so onFrameAvailable will not cancel the black-frame
                // timer started below.
                blackFrameDone = true;

                // The field is cleared before closing, so isNotRunning reports not-running while
                // the old session shuts down.
                CameraCaptureSession tempSession = captureSession;
                captureSession = null;
                closeCaptureSession(tempSession);

                // restartTask runs on the camera thread after the old session has been closed.
                handler.post(restartTask);

                // capture black frame in case of stopped image stream
                int maxFramerate = 0;
                FrameSource cameraView = viewByConfig.get(ThreadRole.MAIN);
                if (cameraView != null) {
                    // ceil keeps a fractional rate from rounding down, so 29.97 becomes 30.
                    maxFramerate = (int)Math.ceil(cameraView.frameRate);
                }

                // Only one black-frame timer exists at a time; the previous one is cancelled
                // first.
                if (timer != null) {
                    timer.cancel();
                }
                // Zeroing lastFrameTime disarms skipBlackFrame until presentFrame sets it again.
                lastFrameTime = 0L;

                final Handler handler = new Handler(Looper.getMainLooper());
                // The period is one frame interval above 15 fps and 67 ms otherwise: 30 fps gives
                // 1000/30 = 33 ms, 60 gives 16 ms, and 15 fps or a missing MAIN view gives 67 ms.
                int timerPeriod = ((maxFramerate > 15) ? (1000 / maxFramerate) : 67);
                timer = new Timer();
                // The task receives a Handler on the main looper; its first run comes one period
                // after scheduling, then it repeats at that period.
                timer.schedule(new BlackFrameTask(this, handler), timerPeriod, timerPeriod);
                Log.d("VideoListener", "Start black frame timer");

                // Only the first matching source is used.
                break;
            }
        }
    }


    /**
     * Finds the current source and selects the next one, wrapping around: with three sources and
     * the current one at index 2, index 0 is chosen. If the current camera is not in the list,
     * nothing happens.
     */
    public void switchToNextCamera() {
        List<FrameInfo> pendingSources = this.pendingSources;
        int srcCameraIndex = 0;
        int numCameras = pendingSources.size();
        for (int i = 0; i < numCameras; i++) {
            // Below API 29 only cameraId is compared, so the first source sharing that id counts
            // as current; from API 29 the physical id must match too.
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q ? pendingSources.get(i).cameraId.equals(cameraId) : Objects.equals(pendingSources.get(i).cameraId, cameraId) && Objects.equals(pendingSources.get(i).physicalId, physicalId)) {
                srcCameraIndex = i + 1;
                if (srcCameraIndex >= numCameras) {
                    srcCameraIndex = 0;
                }

                setParameter(pendingSources.get(srcCameraIndex).cameraId, pendingSources.get(srcCameraIndex).physicalId);
                return;
            }
        }
    }

    @Override
    public void switchCamera() {
        synchronized (lock) {
            if (isNotRunning()) {
                return;
            }
            // lock is held across the whole switch, including setParameter's session close.
            switchToNextCamera();
        }
    }

    @Override
    public void start2() {
        synchronized (lock) {
            try {
                // Tears the pipeline down. stopping goes true first, so every guarded call made
                // meanwhile returns without acting or logging.
                stopping = true;


                int numListeners;

                callbackHandler = null;
                // The zoom controllers are reset and the request builder dropped before the
                // session is closed.
                cropController.reset();
                if (null != zoomControl) {
                    zoomControl.reset();
                }
                requestBuilder = null;
                releaseSurfaces();
                CameraCaptureSession tempSession = captureSession;

                captureSession = null;

                closeCaptureSession(tempSession);

                clearActiveSurfaces();
                clearBindings();
                // releaseResources frees the GL objects and EglCore after the surfaces and
                // bindings have been cleared.
                releaseResources();
                if (trackerList != null) {
                    numListeners = trackerList.size();
                    for (int i = 0; i < numListeners; ++i) {
                        // Each tracker is detached from its surface before the list is dropped.
                        trackerList.get(i).setSurface(null, null);
                    }
                    trackerList = null;
                }
                context = null;

                // With an open device, teardown continues on the camera thread through
                // restartTask; otherwise STOPPED is set here.
                if (null != cameraDevice && null != handler && null != handlerThread) {
                    handler.post(restartTask);
                } else {
                    // Without camera info no open was posted, so no device callback will quit the thread.
                    if (null != handlerThread && null == cameraInfo) {
                        handlerThread.quitSafely();
                    }
                    setState(EncoderState.STOPPED);
                }
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
                // Even a failed teardown ends in STOPPED.
                setState(EncoderState.STOPPED);
            }
        }
    }

    @Override
    public void setFpsRange(GridPosition params) {
        synchronized (lock) {
            if (isNotRunning()) {
                return;
            }
            try {
                // The new position goes on the current FrameInfo; startRepeatingRequest passes it
                // to capabilities.applyTo when it next builds the request.
                cameraInfo.position = params;
                captureSession.stopRepeating();
            } catch (CameraAccessException | IllegalStateException e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public boolean supportsAudio() {
        synchronized (lock) {
            if (!isNotRunning()) {
                // True only while running, with autofocus supported and afMode at 2; when not
                // running, isNotRunning also logs the reason.
                return capabilities.afSupported && afMode == 2;
            }
        }
        return false;
    }

    @Override
    public void setSources(ArrayList infos) {
        // Replaces the source list and seeds savedSettings with a snapshot of the current
        // transformConfig for every source, overwriting earlier snapshots; duplicate keys end with
        // the same snapshot.
        pendingSources = infos;

        for (FrameInfo info : (ArrayList<FrameInfo>) infos) {
            String key = FrameInfo.makeKey(info.cameraId, info.physicalId);
            ColorCorrectionSettings saved = new ColorCorrectionSettings(transformConfig);
            savedSettings.put(key, saved);
        }
    }

    @Override
    public void compileShader(String text) {
        // Ignored until initSurfaceTexture has created the renderer.
        if (renderer != null) {
            renderer.relinkFragmentShader(text);
        }
    }

    // Called by display source
    @Override
    public void setOutputSurface(Surface surface, Size2 size) {
        try {
            // Does nothing before prepare creates EglCore or after releaseResources; the size is
            // stored even for a null surface, and a null surface keeps any existing display
            // target.
            if (eglCore == null) {
                return;
            }
            outputSurfaceHolder = size;
            if (surface == null) {
                Log.w(TAG, "Null display surface. Preview will be disabled");
            } else {
                if (renderTarget != null) {
                    renderTarget.release();
                }
                renderTarget = new RenderTarget(eglCore, surface, false);
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            setState(EncoderState.FAILED);
            return;
        }
    }

    public boolean isNotRunning() {
        // False only when not stopping and handler, device, session and cameraInfo all exist;
        // during shutdown it returns true without logging.
        if (!stopping && handler != null && cameraDevice != null && captureSession != null && cameraInfo != null) {
            return false;
        }
        if (!stopping) {
            Log.e(TAG, "Video capture not started");
            Log.e(TAG, "mCamera2 is null: " + (cameraDevice == null)
                    + ", mCameraHandler is null: " + (handler == null)
                    + ", mCaptureSession is null: " + (captureSession == null)
                    + ", mInfo is null: " + (cameraInfo == null));
        }
        return true;
    }

    public boolean openCamera(Context context, String deviceId) {
        // Must run after initSurfaceTexture and with physicalId set: the source is matched on the
        // key of deviceId and physicalId, and the SurfaceTexture buffer is sized to it. Returns
        // false when no source matches or the characteristics cannot be read; otherwise the open
        // is posted to the camera handler and true returns before it completes.
        Log.d(TAG, "open camera#" + deviceId + "[" + physicalId + "]");
        cameraInfo = null;
        List<FrameInfo> pendingSources = this.pendingSources;
        for (FrameInfo info : pendingSources) {
            if (FrameInfo.makeKey(info.cameraId, info.physicalId).equals(FrameInfo.makeKey(deviceId, physicalId))) {
                cameraInfo = info;
                break;
            }
        }
        if (cameraInfo == null) {
            Log.e(TAG, "Camera info not found");
            return false;
        }
        cameraId = deviceId;
        surfaceTexture.setDefaultBufferSize(cameraInfo.size.width, cameraInfo.size.height);
        try {
            CameraManager manager = (CameraManager) context.getSystemService("camera");
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            FrameInfo.makeKey(cameraId, physicalId);
            capabilities.load(characteristics);
            // afMode cannot stay at 2 on a camera without autofocus.
            if (!capabilities.afSupported) {
                afMode = 0;
            }
            // cropController needs the sensor's active array to compute crop regions for zoom
            // below API 30.
            cropController.activeArray = capabilities.activeArray;
            handler.post(new OpenCameraTask(this, manager, (byte) 12));
            return true;
        } catch (CameraAccessException | IllegalArgumentException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return false;
        }
    }

    public void releaseResources() {
        // Releases the camera Surface, display target and SurfaceTexture, then every role target,
        // drops the renderer, and releases EglCore last, after every RenderTarget built on it;
        // each field is nulled, so a second call does nothing.
        if (inputSurface2 != null) {
            inputSurface2.release();
            inputSurface2 = null;
        }
        if (renderTarget != null) {
            renderTarget.release();
            renderTarget = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        targetMap.forEach(new TargetReleaser((byte) 15));
        targetMap.clear();
        if (renderer != null) {
            if (renderer.program != null) {
                renderer.program = null;
            }
            renderer = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    // Builds the repeating capture request with the current settings and zoom
    public void startRepeatingRequest() {
        if (isNotRunning()) {
            return;
        }
        try {
            CaptureRequest.Builder builder;
            // From API 29, with a physical id set, the request names that physical camera;
            // otherwise it targets the logical camera.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || physicalId == null) {
                builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            } else {
                ArraySet<String> physicalIds = new ArraySet<>();
                physicalIds.add(physicalId);
                builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD, physicalIds);
            }
            requestBuilder = builder;
            builder.addTarget(inputSurface2);
            // transformConfig, cameraInfo.position and afMode are handed to capabilities.applyTo
            // here, so changes to them take effect only when this method runs.
            capabilities.applyTo(requestBuilder, transformConfig, cameraInfo.position, afMode);
            // Zoom is set only for an in-range ratio: by ratio on API 30 and above with
            // zoomControl, otherwise by crop region when the active array is known; in every other
            // case the request carries no zoom setting.
            if (capabilities.isZoomSupported() && capabilities.zoomRange.contains(zoomRatio)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && zoomControl != null) {
                    zoomControl.applyZoom(zoomRatio);
                    requestBuilder.set(CaptureRequest.CONTROL_ZOOM_RATIO, zoomRatio);
                } else if (capabilities.activeArray != null) {
                    cropController.applyZoom(zoomRatio);
                    requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropController.getCropRegion());
                }
            }
            // Capture results arrive on the camera handler through captureCallback.
            captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, handler);
        } catch (CameraAccessException | IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            setState(EncoderState.FAILED);
        }
    }

    public void updateDisplayViewport(int texWidth, int texHeight) {
        HashMap<ThreadRole, Size2> windowMap = this.windowMap;
        ViewTransform vt = computeViewTransform(cameraInfo);
        Size2 mainSize = windowMap.get(ThreadRole.MAIN);

        // Scales by the target height relative to the MAIN window: a 540-pixel-high target with a
        // 1080-pixel MAIN window gives 0.5; equal heights or no MAIN size give 1.0.
        float scale = (mainSize != null && texHeight != mainSize.height)
                ? (float)texHeight / (float)mainSize.height
                : 1.0f;
        dispatchMotion(vt.scaleX, vt.scaleY, scale, texWidth, texHeight);
    }

    public void presentFrame() {
        HashMap<ThreadRole, Size2> windowMap = this.windowMap;
        // Presents a cleared MAIN frame with dispatchFrame output, then a cleared display frame,
        // without latching a new camera image.
        if (eglCore == null) {
            return;
        }
        Size2 size;
        int texWidth, texHeight;

        RenderTarget target = targetMap.get(ThreadRole.MAIN);
        size = windowMap.get(ThreadRole.MAIN);
        if (target != null && size != null) {
            texHeight = size.height;
            texWidth = size.width;

            // Clear screen and start new frame
            target.makeCurrent();
            GLES20.glViewport(0, 0, texWidth, texHeight);
            VideoStreamBase.clearScreen();
            dispatchFrame(1.0f, texWidth, texHeight);
            // The presentation time is extrapolated from the last camera frame: startTime is its
            // camera timestamp and frameCount the nanoTime when it was latched, so a frame latched
            // at 7,000 ms with timestamp 5,000 ms and presented at 7,033 ms gets 5,033 ms. A
            // positive value here arms skipBlackFrame.
            lastFrameTime = System.nanoTime() + startTime - frameCount;
            EGLExt.eglPresentationTimeANDROID((EGLDisplay) target.core.eglDisplay, target.eglSurface, lastFrameTime);
            target.swapBuffers();
        }
        if (renderTarget != null && outputSurfaceHolder != null) {
            texHeight = outputSurfaceHolder.height;
            texWidth = outputSurfaceHolder.width;
            // draw output surface
            renderTarget.makeCurrent();
            GLES20.glViewport(0, 0, texWidth, texHeight);
            VideoStreamBase.clearScreen();

            updateDisplayViewport(texWidth, texHeight);
            renderTarget.swapBuffers();
        }
    }

    public void drawFrame() {
        HashMap<ThreadRole, Size2> windowMap = this.windowMap;
        HashMap<ThreadRole, VideoEncoder> textureBindings = this.textureBindings;
        // Latches the newest camera image and draws it in order to MAIN, the encoder (directly
        // only when there is no display), RECORD, LOW, TUNER and finally the display; each
        // drawLayer makes its own target current.
        if (eglCore == null) {
            Log.d(TAG, "Skipping drawFrame after shutdown");
            return;
        }

        int texWidth, texHeight;
        // drawLayer draws the camera image only when its mirror argument is true, so MAIN is blank
        // while mirrored is set, and LOW and TUNER are blank while flipped is set.
        boolean mirror = !mirrored;
        boolean backwards = !flipped;
        boolean recordMirror;
        float scale;

        ThreadRole role = ThreadRole.MAIN;
        RenderTarget target = targetMap.get(role);
        Size2 size = windowMap.get(role);
        if (null == target || null == size) {
            return;
        }
        Size2 mainSize = size;

        target.makeCurrent();

        if (renderPendingShader()) {
            renderer.program.setUniform(cameraInfo.size.width, "uCamWidth");
            renderer.program.setUniform(cameraInfo.size.height, "uCamHeight");
        }

        // Counts latched frames; the LOW stream uses its parity below.
        timestampOffset += 1;
        surfaceTexture.updateTexImage();
        // frameCount takes the nanoTime of this latch and startTime the camera timestamp;
        // presentFrame and drawLayer derive presentation times from them.
        frameCount = System.nanoTime();
        startTime = surfaceTexture.getTimestamp(); // nano seconds
        ImageRenderer imageRenderer = this.imageRenderer;
        if (imageRenderer != null) {
            imageRenderer.setTimestamp(startTime);
        }

        surfaceTexture.getTransformMatrix(transformMatrix);

        // Draw frame from main camera to main surface
        renderer.program.setUniform(extensionFlags, "uColorCustom");
        drawLayer(target, size, cameraInfo.mainInfo, 1.0f, mirror, true, false);

        // Draw frame to encoder input surface
        boolean encodeEnabled = !capabilities.locked & active;
        // With a display target, encodeFrame runs later from the display path instead.
        if (renderTarget == null) { // no output display
            encodeFrame(target, encodeEnabled);
        }

        // Draw frame to record stream surface
        role = ThreadRole.RECORD;
        target = targetMap.get(role);
        size = windowMap.get(role);
        VideoEncoder encoder = textureBindings.get(role);
        if (target != null && size != null && encoder != null) {
            recordMirror = encoder.syncRequested;
            // RECORD scales against MAIN only when syncRequested is set: a 720-high record surface
            // with a 1080-high MAIN gets about 0.667.
            scale = (recordMirror && size.height != mainSize.height) ? (float) size.height / (float) mainSize.height : 1.0f;
            drawLayer(target, size, cameraInfo.subInfo, scale, true, recordMirror, false);
        }

        renderer.program.setUniform(textureType, "uColorCustom");
        role = ThreadRole.LOW;
        target = targetMap.get(role);
        size = windowMap.get(role);
        if (target != null && size != null) {
            // while recording only every other frame goes to the low stream
            if (!recording || (timestampOffset & 0x0001) != 0) {
                drawLayer(target, size, cameraInfo.extraInfo, 1.0f, backwards, false, false);
            }
        }

        // Explicitly send the same frame to the tuner thread.
        role = ThreadRole.TUNER;
        target = targetMap.get(role);
        size = windowMap.get(role);
        if (target != null && size != null) {
            // Only the tuner pass asks drawLayer to report the viewport through
            // updateDisplayViewport.
            drawLayer(target, size, cameraInfo.mainInfo, 1.0f, backwards, false, true);
        }

        // draw output surface
        target = renderTarget;
        if (target != null) {
            size = outputSurfaceHolder;
            if (size != null) {
                texHeight = size.height;
                texWidth = size.width;
                target.makeCurrent();
                GLES20.glViewport(0, 0, texWidth, texHeight);
                VideoStreamBase.clearScreen();

                // The display gets the camera image only while flipped is false, rotated by the
                // raw orientation at scale 1.0.
                if (!flipped) {
                    renderer.drawSwappedScaled(false, cameraTextureId, transformMatrix, orientation, 1.0f);
                }
                encodeFrame(renderTarget, encodeEnabled);
                updateDisplayViewport(texWidth, texHeight);
                if (listenerList != null) {
                    // Report viewport to display listeners
                    ViewTransform vt = computeViewTransform(cameraInfo);
                    for (SurfaceTracker listener : listenerList) {
                        // flags & 4 passes that single bit, 0 or 4, to each listener.
                        listener.render(texWidth, texHeight, vt.scaleX, vt.scaleY, listener.flags & 4);
                    }
                }
                renderTarget.swapBuffers();
            }
        }
    }

    public boolean skipBlackFrame() {
        // Active only after presentFrame has set lastFrameTime. It latches the newest image and
        // compares its timestamp with the black frame's, truncated to milliseconds: a difference
        // from -999 through 0 skips the frame. With the black frame at 5,033 ms, a camera frame at
        // 5,020 ms gives -13 and is skipped; one at 5,066 ms gives 33, clears lastFrameTime and
        // lets drawFrame run. Gaps under 1 ms either way truncate to 0 and are skipped.
        if (lastFrameTime > 0) {
            // Consume extra frame
            surfaceTexture.updateTexImage();
            long timestamp = surfaceTexture.getTimestamp();
            if (imageRenderer != null) {
                imageRenderer.setTimestamp(timestamp);
            }

            if (lastFrameTime > 0) {
                long delta = timestamp - lastFrameTime;
                long deltaINT = delta / 1000000L;
                if (-1000L < deltaINT && deltaINT <= 0) { // Block black frames 
                    Log.w("VideoListener", "Skip frame after black frame: " + lastFrameTime + " > " + timestamp);
                    return true;
                }

                // Any frame outside the blocking window, including one 1 s or more behind, ends
                // the blocking for good.
                lastFrameTime = 0;
            }
        }
        return false;
    }

    /**
     * Sizes the viewport to the surface, clears, and draws the camera texture only when mirror is
     * true; then calls dispatchFrame when dispatch is set, updateDisplayViewport when cropTuner is
     * set, notifies listeners and presents with the camera timestamp.
     */
    public void drawLayer(RenderTarget target, Size2 surfaceSize, SizeInfo sizeInfo, float scale, boolean mirror, boolean dispatch, boolean cropTuner) {
        // note: must make current before calling any gl methods
        target.makeCurrent();

        int srfWidth = surfaceSize.width;
        int srfHeight = surfaceSize.height;
        GLES20.glViewport(0, 0, srfWidth, srfHeight);
        VideoStreamBase.clearScreen();

        if (mirror) {
            // While capabilities.locked is set the first draw argument is false; otherwise it is
            // active.
            if (capabilities.locked) {
                if (facing == 0) {
                    // Facing 0 rotates by 90 for orientations below 180 and by 270 otherwise, so
                    // 270 gives 270; scaleRotated wins over scaleSwapped, and with neither set the
                    // image is drawn rotated at 1.0.
                    int r = (orientation < 180) ? 90 : 270;
                    if (sizeInfo.scaleRotated != 1.0f) {
                        renderer.drawRotatedScaled(false, cameraTextureId, transformMatrix, r, sizeInfo.scaleRotated);
                    } else if (sizeInfo.scaleSwapped != 1.0f) {
                        renderer.drawSwappedScaled(false, cameraTextureId, transformMatrix, r, sizeInfo.scaleSwapped);
                    } else {
                        renderer.drawRotatedScaled(false, cameraTextureId, transformMatrix, r, 1.0f);
                    }
                } else if (facing == 1) {
                    // Facing 1 uses 0 or 180 and draws swapped only when scaleFlipped differs from
                    // 1.0.
                    int r = (orientation < 180) ? 0 : 180;
                    if (sizeInfo.scaleFlipped != 1.0f) {
                        renderer.drawSwappedScaled(false, cameraTextureId, transformMatrix, r, sizeInfo.scaleFlipped);
                    } else {
                        renderer.drawRotatedScaled(false, cameraTextureId, transformMatrix, r, sizeInfo.scale);
                    }
                } else {
                    // Any other facing reports an error and returns before the swap, so the
                    // surface gets no new frame.
                    ErrorReporter.report("Unknown video orientation");
                    return;
                }
            } else if (facing == 0) {
                int r = (orientation < 180) ? 90 : 270;
                if (sizeInfo.scaleRotated != 1.0f) {
                    renderer.drawRotatedScaled(active, cameraTextureId, transformMatrix, r, sizeInfo.scaleRotated);
                } else if (sizeInfo.scaleSwapped != 1.0f) {
                    renderer.drawSwappedScaled(active, cameraTextureId, transformMatrix, r, sizeInfo.scaleSwapped);
                } else {
                    renderer.drawRotatedScaled(active, cameraTextureId, transformMatrix, r, 1.0f);
                }
            } else if (facing == 1) {
                int r = (orientation < 180) ? 0 : 180;
                if (sizeInfo.scaleFlipped != 1.0f) {
                    renderer.drawSwappedScaled(active, cameraTextureId, transformMatrix, r, sizeInfo.scaleFlipped);
                } else {
                    renderer.drawRotatedScaled(active, cameraTextureId, transformMatrix, r, sizeInfo.scale);
                }
            } else {
                ErrorReporter.report("Unknown video orientation");
                return;
            }
        }

        if (dispatch) {
            dispatchFrame(scale, srfWidth, srfHeight);
        }
        if (cropTuner) {
            updateDisplayViewport(srfWidth, srfHeight);
        }

        dispatchToListeners(srfWidth, srfHeight);

        // The frame is stamped with the camera timestamp latched in drawFrame, not the current
        // time.
        EGLExt.eglPresentationTimeANDROID((EGLDisplay) target.core.eglDisplay, target.eglSurface, startTime);
        target.swapBuffers();
    }

}
