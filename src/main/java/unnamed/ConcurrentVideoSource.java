/*
 * Runs two cameras at once into one OpenGL pipeline and onto a display surface. prepare records
 * the pending frame sources, starts a camera handler thread and an EGL core, and wraps each camera
 * in a SurfaceTexture-backed VideoFrameListener before opening both cameras. Once cameraDevices
 * holds as many entries as renderers2, createCaptureSessions builds one session per camera on that
 * handler. Per-camera state (devices, sessions, capabilities, zoom, color settings) lives in
 * concurrent maps keyed by camera id, and getDeviceId picks the camera that zoom, focus and color
 * calls act on. start2 sets shuttingDown under lock and tears down sessions and GL resources.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.media.MediaCodec;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentVideoSource extends VideoStreamBase {

    /**
     * Listeners keyed by camera id, filled by addCameraTexture and cleared by releaseResources;
     * its size is the count that createCaptureSessions waits for in cameraDevices.
     */
    public final ConcurrentHashMap<String, VideoFrameListener> renderers2 = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, CameraDevice> cameraDevices = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Surface> previewSurfaces = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, CameraStateListener> deviceCallbacks = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, CameraCaptureSession> captureSessions = new ConcurrentHashMap<>();
    /**
     * Per-camera color settings: openCamera seeds each one from transformConfig, and
     * setTransformConfig replaces the entry for the current device.
     */
    public final ConcurrentHashMap<String, ColorCorrectionSettings> sinksByCamera = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, Float> zoomLevels = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, CropZoomControl> zoomControllers = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, FrameInfo> cameraInfos = new ConcurrentHashMap<>();
    /**
     * openCamera sets each camera to 0; stopPreview moves the primary camera from 0 to 2 and from
     * any other value to 0, and supportsAudio is true only at 2.
     */
    public final ConcurrentHashMap<String, Integer> cameraStates = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, CameraCapabilities> cameraCharacteristics = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> pendingRequests = new ConcurrentHashMap<>();
    // Primary and secondary camera renderers, repeated once per layout
    public final VideoFrameListener[] pipRenderers = new VideoFrameListener[4];
    /**
     * Index pairs into pipRenderers: slots 0 and 1 hold the primary and secondary listeners, and
     * slots 2 and 3 hold the same two again.
     */
    public final int[] firstSlots = {0, 1};
    public final int[] secondSlots = {2, 3};
    
    /**
     * The first opened camera whose capabilities report locked; openCamera treats that as
     * back-facing. It stays null if no camera qualifies.
     */
    public String primaryCameraId;
    /**
     * When set, getDeviceId returns this id ahead of the primary; setParameter sets or clears it
     * and switchCamera rotates it.
     */
    public String forcedCameraId;
    public final ConcurrentCameraMode layoutMode;
    /**
     * Set by start2 under lock; after that, stopPreview, setZoom and setFocusMode do nothing and
     * supportsAudio returns false.
     */
    public boolean shuttingDown;
    public boolean switchPending;

    /**
     * Serializes prepare, stopPreview, setFocusMode, supportsAudio and start2 against one another.
     */
    public final Object lock = new Object();

    public ConcurrentVideoSource(final ConnectionManager manager, final ConcurrentCameraMode mode) {
        super(manager);
        layoutMode = mode;
    }

    @Override
    public final void setTransformConfig(final ColorCorrectionSettings config) {
        // A null config is ignored, so the current settings stay in place.
        if (config != null) {
            transformConfig = config;
            final String cameraId = getDeviceId();
            // With no camera chosen yet, only transformConfig changes; getTransformConfig falls
            // back to it in that case.
            if (cameraId != null) {
                sinksByCamera.put(cameraId, config);
            }
        }
    }

    @Override
    public final void startPreview() {
        try {
            // There is nothing to clear without both an EGL core and a display target.
            if ((eglCore == null) || (renderTarget == null)) {
                return;
            }
            final RenderTarget target = renderTarget;
            target.makeCurrent();
            // One cleared frame is presented and GL is finished before the target is released, so
            // the surface is left blank instead of holding the last camera image.
            clearScreen();
            target.swapBuffers();
            GLES20.glFinish();
            target.release();
            renderTarget = null;
            inputSurface = null;
            outputSurfaceHolder = null;
        } catch (Exception e) {
            Log.e("VideoListenerConcurrent", Log.getStackTraceString(e));
            setState(EncoderState.FAILED);
        }
    }

    @Override
    public final void prepare(final Context context, final String primaryId, final String secondaryId) {
        if (context == null) {
            ThrowUtils.throwIllegalArgument();
            return;
        }
        String secondary = null;
        // Every source whose id differs from primaryId becomes the secondary. With more than two
        // sources, the last such id wins.
        for (final FrameInfo item : (List<FrameInfo>) pendingSources) {
            final String cameraId = item.cameraId;
            cameraInfos.put(cameraId, item);
            if (!cameraId.equals(primaryId)) {
                secondary = cameraId;
            }
        }
        synchronized (lock) {
            try {
                this.context = context;
                final HandlerThread cameraThread = new HandlerThread("com.dorsara.streamer.camera");
                this.handlerThread = cameraThread;
                cameraThread.start();
                handler = new Handler(handlerThread.getLooper());
                // The EGL core must exist before addCameraTexture. That method throws
                // IllegalStateException when targetMap has no MAIN entry, and the catch below
                // turns this into FAILED.
                final EglCore core = new EglCore((byte) 15);
                eglCore = core;
                textureBindings.forEach(new CameraActionConsumer(this, (byte) 0));
                addCameraTexture(primaryId, true);
                addCameraTexture(secondary, false);
                // The same two listeners fill both layout pairs; getDeviceId reads slot 0 or slot
                // 2 depending on layoutMode.
                pipRenderers[0] = renderers2.get(primaryId);
                pipRenderers[1] = renderers2.get(secondary);
                pipRenderers[2] = renderers2.get(primaryId);
                pipRenderers[3] = renderers2.get(secondary);
                // Without an input surface no display target is built, and setOutputSurface can
                // supply one later.
                if (inputSurface == null) {
                    Log.w("VideoListenerConcurrent", "Null display surface. Preview will be disabled");
                } else {
                    renderTarget = new RenderTarget(core, inputSurface, false);
                }
                // openCamera only loads characteristics and posts the real open to the camera
                // handler. Access errors land in the catch below.
                openCamera(primaryId);
                openCamera(secondary);
            } catch (Exception e) {
                Log.e("VideoListenerConcurrent", Log.getStackTraceString(e));
                // Codec exceptions are reported as ENCODER_FAIL; any other failure is reported as
                // FAILED.
                setState(e instanceof MediaCodec.CodecException ? EncoderState.ENCODER_FAIL : EncoderState.FAILED);
            }
        }
    }

    @Override
    public final void stopPreview() {
        synchronized (lock) {
            // Acts only on the primary camera when its capabilities report afSupported. A state of
            // 0 becomes 2 and anything else becomes 0, then the session's repeating request is
            // stopped. A failure there is logged and the toggled state is kept.
            if (!shuttingDown && (primaryCameraId != null) && cameraCharacteristics.get(primaryCameraId).afSupported) {
                final Integer state = cameraStates.get(primaryCameraId);
                cameraStates.put(primaryCameraId, (state == 0) ? 2 : 0);
                try {
                    captureSessions.get(primaryCameraId).stopRepeating();
                } catch (CameraAccessException | IllegalStateException e) {
                    Log.e("VideoListenerConcurrent", Log.getStackTraceString(e));
                }
            }
        }
    }

    @Override
    public final void setZoom(final float ratio) {
        if (!shuttingDown) {
            final String zoomId = getDeviceId();
            if (zoomId != null) {
                final CameraCapabilities capabilities = cameraCharacteristics.get(zoomId);
                // The ratio must lie inside the camera's zoom range and differ from the stored
                // level. For example, with 1.0 stored and a range covering 2.0, a request for 2.0
                // goes to the crop controller and 2.0 is stored, while a second call with 2.0 does
                // nothing.
                if (capabilities.isZoomSupported() && capabilities.zoomRange.contains(ratio)) {
                    final Float oldRatio = zoomLevels.get(zoomId);
                    if (ratio != oldRatio) {
                        final CropZoomControl controller = zoomControllers.get(zoomId);
                        controller.setZoom(ratio);
                        zoomLevels.put(zoomId, ratio);
                    }
                }
            }
        }
    }

    /**
     * Makes the MAIN target current, so the texture is created in the shared EGL context. Sizes
     * the SurfaceTexture buffer from the camera's FrameInfo and registers the listener for
     * frame-available callbacks. Stores the Surface that createCaptureSessions hands to the
     * camera. Requires the cameraInfos entry that prepare adds.
     */
    public final void addCameraTexture(final String cameraId, final boolean presentationTimeEnabled) {
        final RenderTarget target = targetMap.get(ThreadRole.MAIN);
        if (target == null) {
            throw new IllegalStateException();
        }
        target.makeCurrent();

        final GlShaderProgram renderer  = new GlShaderProgram(new GlProgram(2));
        final int textureId = ((GlProgram) renderer.program).createTexture();
        final SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
        final Size2 cameraSize = cameraInfos.get(cameraId).size;
        surfaceTexture.setDefaultBufferSize(cameraSize.width, cameraSize.height);

        final VideoFrameListener listener = new VideoFrameListener(this);
        listener.label = cameraId;
        listener.renderer = renderer;
        listener.textureId = textureId;
        listener.previewSize = cameraSize;
        listener.surfaceTexture = surfaceTexture;
        listener.presentationTimeEnabled = presentationTimeEnabled;
        renderers2.put(cameraId, listener);

        surfaceTexture.setOnFrameAvailableListener(listener);
        final Surface surface = new Surface(surfaceTexture);
        previewSurfaces.put(cameraId, surface);
    }

    /**
     * Scale is height divided by the MAIN window height when the two differ. For example, height
     * 540 against 1080 gives 0.5; with no MAIN size, or an equal height, it stays 1.0.
     */
    public final void updatePreviewScale(final int width, final int height) {
        float scale = 1.0f;
        Size2 outputSize = windowMap.get(ThreadRole.MAIN);
        if ((outputSize != null) && (height != outputSize.height)) {
            scale = (float)height / outputSize.height;
        }
        dispatchMotion(1.0f, 1.0f, scale, width, height);
    }

    /**
     * When source is null, width and height are pipRenderers slot indices rather than pixel sizes.
     * When source is set, one texture fills the whole output, mirrored only if the listener is
     * mirrored and its owner is active.
     */
    public final void drawFrame(final RenderTarget target, final Size2 outputSize, final int width,
                           final int height, final VideoFrameListener source, final float aspectRatio,
                           final boolean hasImage, final boolean paused, final boolean skipBanner) {
        final int outWidth = outputSize.width;
        final int outHeight = outputSize.height;
        target.makeCurrent();
        clearScreen();
        if (hasImage) {
            if (source != null) {
                GLES20.glViewport(0, 0, outWidth, outHeight);
                final GlShaderProgram renderer = source.renderer;
                if (renderer != null) {
                    final VideoStreamBase owner = source.owner2;
                    renderer.drawSwappedScaled(source.mirror && owner.active,
                            source.textureId, source.transformMatrix, source.getRotationDegrees(false), 1.0f);
                }
            } else {
                // No single source: draw both renderers in the given slots
                pipRenderers[width].drawWithViewport(width, outWidth, outHeight, false);
                pipRenderers[height].drawWithViewport(height, outWidth, outHeight, false);
            }
        }
        // The slot draws may leave a sub-viewport set, so the full output viewport is restored
        // before the overlays are dispatched.
        GLES20.glViewport(0, 0, outWidth, outHeight);
        if (paused) {
            dispatchFrame(aspectRatio, outWidth, outHeight);
        }
        if (skipBanner) {
            updatePreviewScale(outWidth, outHeight);
        }
        // Listeners are always dispatched, and the swap comes last so the camera image and the
        // overlays appear in one presented buffer.
        dispatchToListeners(outWidth, outHeight);
        target.swapBuffers();
    }

    public final void createCaptureSessions() {
        // Sessions are created only once every camera has been opened
        if (cameraDevices.size() >= renderers2.size()) {
            // Each device gets a SESSION_REGULAR session whose only output is its preview surface,
            // with callbacks run on the camera handler. A CameraAccessException for one camera is
            // logged and the loop goes on to the next.
            for (String cameraId : cameraDevices.keySet()) {
                final Surface surface = previewSurfaces.get(cameraId);
                try {
                    final VideoSessionCallback sessionCallback = new VideoSessionCallback(this);
                    sessionCallback.cameraId = cameraId;
                    final OutputConfiguration outputConfiguration = new OutputConfiguration(surface);
                    final ArrayList<OutputConfiguration> items = new ArrayList<>();
                    items.add(outputConfiguration);
                    ThreadCheck.ensureMainThread();
                    final HandlerExecutor executor = new HandlerExecutor(handler, (byte) 0);
                    final SessionConfiguration sessionConfiguration  =
                            new SessionConfiguration(SessionConfiguration.SESSION_REGULAR, items, executor, sessionCallback);
                    cameraDevices.get(cameraId).createCaptureSession(sessionConfiguration);
                } catch (CameraAccessException e) {
                    Log.e("VideoListenerConcurrent", Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Must run after addCameraTexture for the same id, because it reads renderers2. Cameras not
     * reporting locked are mirrored. Zoom starts at 1.0 through a crop controller bounded by the
     * active array. The open itself is posted to the handler thread with this camera's state
     * listener.
     */
    public final void openCamera(String cameraId) throws CameraAccessException {
        final CameraManager cameraManager = (CameraManager)context.getSystemService(Context.CAMERA_SERVICE);
        final CameraCapabilities capabilities = new CameraCapabilities();
        capabilities.load(cameraManager.getCameraCharacteristics(cameraId));
        cameraCharacteristics.put(cameraId, capabilities);
        cameraStates.put(cameraId, 0);
        final boolean backFacing = capabilities.locked;
        renderers2.get(cameraId).mirror = !backFacing;
        if ((primaryCameraId == null) && backFacing) {
            primaryCameraId = cameraId;
        }
        final ColorCorrectionSettings settings = new ColorCorrectionSettings(transformConfig);
        sinksByCamera.put(cameraId, settings);
        final CropZoomControl controller = new CropZoomControl(new CaptureCallbackAdapter(this, cameraId));
        controller.activeArray = capabilities.activeArray;
        zoomControllers.put(cameraId, controller);
        zoomLevels.put(cameraId, 1.0f);
        final CameraStateListener deviceCallback = new CameraStateListener(this);
        deviceCallback.cameraId = cameraId;
        deviceCallbacks.put(cameraId, deviceCallback);
        handler.post(new DispatchRunnable(this, cameraManager, deviceCallback, (byte) 4));
    }

    /**
     * Surfaces and listeners are each passed to a consumer before their maps are cleared. The EGL
     * core is released last, after every render target that was built on it.
     */
    public final void releaseResources() {
        if (renderTarget != null) {
            renderTarget.release();
            renderTarget = null;
        }
        previewSurfaces.forEach(new MapEntryConsumer((byte) 13));
        renderers2.forEach(new MapEntryConsumer((byte) 14));
        previewSurfaces.clear();
        renderers2.clear();
        Arrays.fill(pipRenderers, null);
        pendingRequests.clear();
        targetMap.forEach(new MapEntryConsumer((byte) 9));
        targetMap.clear();
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    @Override
    public final void switchCamera() {
        // Without a forced camera this only sets switchPending. With one, it moves to the first
        // other id in renderers2; with a single camera nothing changes.
        if (forcedCameraId == null) {
            switchPending = true;
        } else {
            for (String cameraId : renderers2.keySet()) {
                if (!cameraId.equals(forcedCameraId)) {
                    forcedCameraId = cameraId;
                    break;
                }
            }
        }
    }

    @Override
    public final void setParameter(final String name, final String value) {
        // A null name clears the override; a name not found in renderers2 leaves the current
        // override unchanged.
        if (name == null) {
            forcedCameraId = null;
        } else {
            for (final String cameraId : renderers2.keySet()) {
                if (cameraId.equals(name)) {
                    forcedCameraId = cameraId;
                    break;
                }
            }
        }
    }

    @Override
    public final void setFocusMode() {
        synchronized (lock) {
            if (!shuttingDown) {
                try {
                    // Stops the repeating request on the session of whichever camera getDeviceId
                    // selects; failures are logged.
                    captureSessions.get(getDeviceId()).stopRepeating();
                } catch (CameraAccessException | IllegalStateException e) {
                    Log.e("VideoListenerConcurrent", Log.getStackTraceString(e));
                }
            }
        }
    }


    @Override
    public final String getDeviceId() {
        // Priority is the forced id, then the primary id, then the label of slot 0 in
        // picture-in-picture mode or slot 2 otherwise. The result is null before prepare fills the
        // slots.
        if (forcedCameraId != null) {
            return forcedCameraId;
        }
        if (primaryCameraId != null) {
            return primaryCameraId;
        }
        final int index = (layoutMode == ConcurrentCameraMode.PICTURE_IN_PICTURE) ? 0 : 2;
        final VideoFrameListener renderer = pipRenderers[index];
        if (renderer != null) {
            return renderer.label;
        }
        return null;
    }

    @Override
    public final ColorCorrectionSettings getTransformConfig() {
        final String cameraId = getDeviceId();
        if (cameraId != null) {
            return sinksByCamera.get(cameraId);
        }
        return transformConfig;
    }

    @Override
    public final float getAspectRatio() {
        final String cameraId = getDeviceId();
        if (cameraId != null) {
            // Returns the selected camera's current zoom level, or 1.0 when no camera is selected.
            return zoomLevels.get(cameraId);
        }
        return 1.0f;
    }

    @Override
    public final boolean supportsAudio() {
        synchronized (lock) {
            // Starting from openCamera's 0, one stopPreview call sets 2 and makes this true, and a
            // second call sets 0 and makes it false again.
            return !shuttingDown && (primaryCameraId != null) &&
                    cameraCharacteristics.get(primaryCameraId).afSupported &&
                    (cameraStates.get(primaryCameraId) == 2);
        }
    }

    @Override
    public final void start2() {
        synchronized (lock) {
            // The flag is raised first, so concurrent zoom, focus and preview calls stop acting
            // while teardown runs.
            shuttingDown = true;
            zoomControllers.forEach(new MapEntryConsumer((byte) 10));
            context = null;
            renderers2.forEach(new MapEntryConsumer((byte) 11));
            try {
                // Sessions are each passed to a consumer and then dropped. Any exception in this
                // block is logged so the device handling below still runs.
                captureSessions.forEach(new MapEntryConsumer((byte) 12));
                captureSessions.clear();
                clearActiveSurfaces();
                releaseSurfaces();
                clearBindings();
                releaseResources();
                final ArrayList trackers = trackerList;
                if (trackers != null) {
                    final int size = trackers.size();
                    // Each tracker is detached with null arguments, then the list is dropped.
                    for (int i = 0; i < size; i++) {
                        ((SurfaceTracker) trackers.get(i)).detach(null, null);
                    }
                    trackerList = null;
                }
            } catch (Exception e) {
                Log.e("VideoListenerConcurrent", Log.getStackTraceString(e));
            }
            // With no handler, no thread or no open devices, STOPPED is set at once and an action
            // is posted to the main looper. Otherwise each open device goes to a consumer and no
            // state is set here.
            if ((handler == null) || (handlerThread == null) || cameraDevices.isEmpty()) {
                Log.d("VideoListenerConcurrent", "Shutting down...");
                Log.d("VideoListener", "stopCameraThread");
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, (byte) 22));
                setState(EncoderState.STOPPED);
            } else {
                cameraDevices.forEach(new CameraActionConsumer(this, (byte) 1));
            }
        }
    }

    @Override
    public final void compileShader(final String code) {
        // Relinks the fragment shader of every listener's renderer; listeners without a renderer
        // are skipped.
        for (final VideoFrameListener listener : renderers2.values()) {
            final GlShaderProgram renderer = listener.renderer;
            if (renderer != null) {
                renderer.relinkFragmentShader(code);
            }
        }
    }

    @Override
    public final void setOutputSurface(final Surface surface, final Size2 size) {
        try {
            // Ignored until an EGL core exists. The size is stored even when the surface is null,
            // and any previous target is released before a new one is built.
            if (eglCore != null) {
                outputSurfaceHolder = size;
                if (surface == null) {
                    Log.w("VideoListenerConcurrent", "Null display surface. Preview will be disabled");
                } else {
                    if (renderTarget != null) {
                        renderTarget.release();
                    }
                    renderTarget = new RenderTarget(eglCore, surface, false);
                }
            }
        } catch (Exception e) {
            Log.e("VideoListenerConcurrent", Log.getStackTraceString(e));
            setState(EncoderState.FAILED);
        }
    }
}
