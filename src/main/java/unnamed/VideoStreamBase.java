/*
 * Base for video pipelines: it holds GL state and composites overlays into frames, and subclasses
 * supply prepare and start2. Render targets, encoder callbacks and frame sinks are kept in maps
 * keyed by ThreadRole, and the MAIN entries link new sinks and presentations to the running
 * renderer. Overlays come in two kinds: bitmap trackers, rebuilt by updateTrackers with reuse
 * keyed by an MD5 hash, and web pages drawn from virtual displays by addPresentation.
 * dispatchMotion and dispatchFrame draw both kinds in interleaved order and filter them by flag
 * bits and camera facing. encodeFrame reads back the current surface once per request and hands
 * the pixels to a SnapshotWriter thread.
 */
package unnamed;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.media.MediaFormat;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;

public abstract class VideoStreamBase {

    /**
     * Log tag shared by the warnings of the unsupported-feature defaults.
     */
    private static final String TAG = "VideoListener";

    /**
     * setState posts through this owner's handler, and encodeFrame passes the owner to the
     * snapshot writer.
     */
    public ConnectionManager owner;

    public long timestampOffset;

    /**
     * Starts as STOPPED and changes only through setState.
     */
    public EncoderState state;
    /**
     * Four-byte H.264/HEVC Annex B start code that extractNalUnit searches for.
     */
    public static final byte[] START_CODE = {0, 0, 0, 1};

    public MediaFormat mediaFormat;

    public EncoderConfig encoderConfig;

    /**
     * Filled by addSurfaceConfig and walked by releaseSurfaces; each role has at most one source.
     */
    public final HashMap<ThreadRole, FrameSource> viewByConfig = new HashMap<>();

    public int orientation;

    public Context context;

    public EglCore eglCore;

    /**
     * Request flag for one snapshot; encodeFrame does nothing while it is false and clears it once
     * the pixels are handed off.
     */
    public boolean needsDraw;

    /**
     * Destination of the next snapshot together with outputUri; both are cleared after encodeFrame
     * hands them to the writer.
     */
    public OutputStream outputStream;

    public Uri outputUri;

    public MuxerSink muxerSink;

    /**
     * addPresentation needs the MAIN entry and does nothing without it.
     */
    public final HashMap<ThreadRole, RenderTarget> targetMap = new HashMap<>();

    public final HashMap<ThreadRole, Size2> windowMap = new HashMap<>();

    /**
     * addSurfaceConfig also registers new sinks with the MAIN callback, if one is present.
     */
    public final HashMap<ThreadRole, VideoEncoderCallback> renderers = new HashMap<>();

    /**
     * The three caches are emptied together by clearBindings; only the texture and program maps
     * are walked first.
     */
    public final HashMap shaderCache = new HashMap<>();

    public final HashMap programBindings = new HashMap<>();

    public final HashMap textureBindings = new HashMap<>();

    /**
     * Trackers that dispatchToListeners draws with no flag filtering.
     */
    public ArrayList<SurfaceTracker> listenerList;

    /**
     * Camera facing; shouldDispatch and computeViewTransform treat 0 and 1 differently.
     */
    public int facing;

    /**
     * Rebuilt by updateTrackers, in the order of its overlays, and interleaved with activeSurfaces
     * by the dispatch methods; null until the first non-null update.
     */
    public ArrayList<SurfaceTracker> trackerList;

    /**
     * Keys are MD5 hex strings of bitmap pixels, so a bitmap with identical contents reuses its
     * tracker.
     */
    public HashMap<String, SurfaceTracker> trackerByKey = new HashMap<>();

    public final ArrayList pendingSinks = new ArrayList<>();

    public final ApiClient glThreadHelper = new ApiClient(this, (byte) 21);

    public boolean active = true;

    public Surface inputSurface;

    public Size2 outputSurfaceHolder;

    public ApiClient messageHandler;

    public RenderTarget renderTarget;

    public VideoController controller;

    public boolean prepared;

    /**
     * A new pipeline starts stopped and is tied to its owner from the start.
     */
    public VideoStreamBase(ConnectionManager cm) {
        owner = cm;
        state = EncoderState.STOPPED;
    }

    public Timer timer;
    public long lastFrameTime;
    public HandlerThread handlerThread;
    public Handler handler;

    public long startTime;

    public long frameCount;

    /**
     * Read and cleared by renderPendingShader, which uses it only while needsShader is true.
     */
    public ShaderSource videoShader;

    public boolean flipped = false;
    public int extensionFlags;
    public int textureType;

    public boolean released = false;

    /**
     * Starts non-null, and setTransformConfig never replaces it with null.
     */
    public ColorCorrectionSettings transformConfig = new ColorCorrectionSettings();

    /**
     * Web-page surfaces in drawing order; the dispatch merge compares each surface's rotation
     * value against the trackers' order.
     */
    public final ArrayList<DisplayResources> activeSurfaces = new ArrayList<>();

    public List pendingSources;
    public boolean needsShader = false;
    /**
     * Gates dispatchMotion only; dispatchFrame ignores it.
     */
    public boolean enabled = true;

    public final HashMap pendingCallbacks = new HashMap<>();

    /**
     * Takes the NAL unit that starts at the buffer's current position and ends at the next start
     * code. Example: position 4 with the next start code at 20 copies 16 bytes and leaves the
     * position at 24, at the start of the following unit.
     */
    public static byte[] extractNalUnit(ByteBuffer encodedData) {
        int nalOffset = ByteUtils.indexOf(encodedData, START_CODE);
        // ByteUtils.indexOf is taken to give an absolute index, so subtracting the position gives
        // the unit's length.
        int nalLength = nalOffset - encodedData.position();
        byte[] nalData = new byte[nalLength];
        encodedData.get(nalData, 0, nalData.length);
        // Skipping the four start-code bytes lets the next call begin at the following unit's
        // first byte.
        encodedData.position(nalOffset + 4); // remove start code
        return nalData;
    }

    public static String computeBitmapMd5(Bitmap bitmap) {
        // The buffer is as large as the bitmap's allocation, so the hash covers that whole size
        // and not only the visible pixels.
        ByteBuffer bitmapBuffer = ByteBuffer.allocateDirect(bitmap.getAllocationByteCount());
        bitmap.copyPixelsToBuffer(bitmapBuffer);
        // copyPixelsToBuffer advances the position; rewinding lets the digest read from the first
        // byte.
        bitmapBuffer.rewind();
        String key = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bitmapBuffer);
            byte[] bm5Digest = messageDigest.digest();
            key = ByteUtils.toHex(bm5Digest, 0, bm5Digest.length);
        } catch (NoSuchAlgorithmException e) {
            // When MD5 is unavailable the method returns null, and updateTrackers then creates a
            // new tracker for the bitmap.
            Log.e(TAG, "Failed to get MD5:" + e.getLocalizedMessage());
        }
        return key;
    }

    /**
     * Clears the color and depth buffers to opaque black.
     */
    public static void clearScreen() {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT|GLES20.GL_DEPTH_BUFFER_BIT);
    }

    public void setTransformConfig(ColorCorrectionSettings transformConfig) {
        // A null argument is ignored and the previous settings are kept.
        if(Objects.nonNull(transformConfig))this.transformConfig = transformConfig;
    }

    /**
     * Rebuilds the trackers from the given overlays, reusing trackers whose bitmap hash
     * matches and releasing the bitmaps of the ones that are no longer used.
     */
    public final void updateTrackers(List overlays) {
        // keySet is a live view of trackerByKey, so each removal below also drops that entry from
        // the old map; whatever keys remain after the loop belong to trackers that were not
        // reused.
        Set<String> unusedKeys = this.trackerByKey.keySet();
        HashMap<String, SurfaceTracker> newTrackers = new HashMap<>();
        if (overlays != null) {
            this.trackerList = new ArrayList<>();
            for (ImageOverlay overlay : (List<ImageOverlay>) overlays) {
                String key = computeBitmapMd5(overlay.bitmap);
                SurfaceTracker tracker;
                if (key != null) {
                    tracker = this.trackerByKey.get(key);
                } else {
                    tracker = null;
                }
                // Two overlays with the same bitmap get separate trackers, because the first match
                // removes the key, and newTrackers keeps only the last of them.
                if (tracker == null) {
                    tracker = new SurfaceTracker(overlay.config);
                    tracker.setBitmap(overlay.bitmap, key);
                } else {
                    tracker.key = key;
                }
                tracker.baseScale = overlay.baseScale;
                tracker.scaleMode = overlay.scaleMode;
                tracker.offsetX = overlay.offsetX;
                tracker.offsetY = overlay.offsetY;
                tracker.alignMode = 2;
                tracker.flags = overlay.flags;
                tracker.order = overlay.order;
                this.trackerList.add(tracker);
                newTrackers.put(key, tracker);
                unusedKeys.remove(key);
            }
        }
        // Reused trackers were removed above, so only the trackers left behind lose their bitmaps.
        // With null overlays, every old tracker is released and the new map is empty.
        for (String key : unusedKeys) {
            SurfaceTracker tracker = this.trackerByKey.get(key);
            if (tracker != null) {
                tracker.setBitmap(null, null);
            }
        }
        this.trackerByKey = newTrackers;
    }

    /**
     * Assigning the current state again does nothing. With no owner or no handler, the state still
     * changes but nothing is posted.
     */
    public final void setState(EncoderState newState) {
        if (newState != this.state) {
            this.state = newState;
            ConnectionManager connectionManager = this.owner;
            if (connectionManager != null) {
                Handler ownerHandler = connectionManager.handler;
                if (ownerHandler != null) {
                    // Listeners learn of the change later, on the owner handler's thread, not
                    // inside this call.
                    ownerHandler.post(new DispatchRunnable2(this, newState, (byte) 11));
                    return;
                }
            }
        }
    }

    public abstract void prepare(Context context, String hostname, String port);

    public abstract void start2();

    /**
     * Optional capabilities only log a warning in the base class; subclasses that support them
     * override these methods.
     */
    public void startPreview() {
        Log.w(TAG, "Class doesn't support this function");
    }

    public void stopPreview() {
        Log.w(TAG, "Class doesn't support this function");
    }


    /**
     * Snapshot path: it reads the current draw surface only if a snapshot was requested and that
     * surface belongs to renderTarget.
     */
    public final void encodeFrame(final RenderTarget renderTarget, boolean flipped) {
        if (!needsDraw) {
            return;
        }

        // Waits until all queued GL drawing is done, so the readback contains the finished frame.
        GLES20.glFinish();

        ConnectionManager connectionManager = owner;

        EglCore eglCore = renderTarget.core;
        EGLSurface eglSurface = renderTarget.eglSurface;

        // glReadPixels reads whatever surface is current, so a mismatch is reported and needsDraw
        // stays set, letting a later call take the snapshot.
        if (((EGLContext) eglCore.eglContext).equals(EGL14.eglGetCurrentContext()) && eglSurface.equals(EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW))) {
            eglSurface = renderTarget.eglSurface;
            int[] array = new int[1];
            EGL14.eglQuerySurface((EGLDisplay) eglCore.eglDisplay, eglSurface, EGL14.EGL_WIDTH, array, 0);
            int width = array[0];

            eglSurface = renderTarget.eglSurface;
            array = new int[1];
            EGL14.eglQuerySurface((EGLDisplay) eglCore.eglDisplay, eglSurface, EGL14.EGL_HEIGHT, array, 0);
            int height = array[0];

            // Four bytes per RGBA pixel; a 1280x720 surface needs 3,686,400 bytes.
            ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // GL puts the origin at the lower left, so rows arrive bottom row first; the flipped
            // flag is passed on to the writer with them.
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
            GlErrorChecker.check("glReadPixels");
            buffer.rewind();

            OutputStream os = outputStream;
            Uri uri = outputUri;
            MuxerSink muxerSink = this.muxerSink;

            eglSurface = renderTarget.eglSurface;
            array = new int[1];
            EGL14.eglQuerySurface((EGLDisplay) eglCore.eglDisplay, eglSurface, EGL14.EGL_WIDTH, array, 0);
            width = array[0];

            eglSurface = renderTarget.eglSurface;
            array = new int[1];
            EGL14.eglQuerySurface((EGLDisplay) eglCore.eglDisplay, eglSurface, EGL14.EGL_HEIGHT, array, 0);
            height = array[0];

            SnapshotWriter snapshotWriter = new SnapshotWriter(connectionManager, buffer, os, uri, muxerSink, width, height, flipped);

            // Compressing and writing the file run on a separate thread, so the GL thread doesn't
            // wait for them.
            new Thread(snapshotWriter).start();

            // Clearing the request and its destinations makes each request produce only one
            // snapshot.
            needsDraw = false;
            outputStream = null;
            outputUri = null;
            return;
        }
        // Nothing is read and the request stays pending.
        ErrorReporter2.report("Expected EGL context/surface is not current");
    }


    public void setZoom(float zoom) {
        Log.w(TAG, "Class doesn't support this function");
    }

    /**
     * A null callback is ignored; a second callback for the same role replaces the first in both
     * maps.
     */
    public final void addSurfaceConfig(ThreadRole role, FrameSource callback) {
        if(Objects.nonNull(callback))
        {
            viewByConfig.put(role, callback);
            VideoEncoderCallback videoEncoderCallback = renderers.get(ThreadRole.MAIN);
            if (videoEncoderCallback != null) {
                videoEncoderCallback.sinks.put(role, callback);
            }
        }
    }

    /**
     * Logs that an fps range is not supported; subclasses may override.
     *
     * @param fpsRange requested fps range
     */
    public void setFpsRange(GridPosition fpsRange) {
        Log.d(TAG, "Fps range is not supported");
    }

    /**
     * Shows the requested web page on a virtual display and adds the resulting surface.
     *
     * @param webPage configuration
     * @param i       position in the list of active surfaces, negative to append
     */
    public final void addPresentation(final StreamRequest webPage, final int i) {
        // Without a MAIN render target the page is silently not added.
        RenderTarget renderTarget = targetMap.get(ThreadRole.MAIN);
        if (renderTarget != null) {
            DisplayResources displayResources = new DisplayResources(renderTarget);

            Context context = this.context;
            displayResources.source = webPage;
            // The shared context must be current before the GL blend and texture calls below.
            displayResources.owner.makeCurrent();
            // Standard alpha blending lets the transparent parts of a page show the layers beneath
            // it.
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            int availableWidth = webPage.width;
            int availableHeight = webPage.height;

            // prepare encoder for the surface
            FrameRenderer photoEncoder = new FrameRenderer(availableWidth, availableHeight);
            displayResources.encoder = photoEncoder;
            photoEncoder.baseScale = webPage.baseScale;
            photoEncoder.scaleMode = webPage.scaleMode;
            photoEncoder.offsetX = webPage.offsetX;
            photoEncoder.offsetY = webPage.offsetY;
            photoEncoder.alignMode = 2;
            TextureOverlay overlay = displayResources.encoder;
            int textureId = overlay.textureId;
            if (textureId >= 0) {
                overlay.transform = new EglConfigWrapper(new QuadDrawable(2));
                textureId = (overlay.program = new GlProgram(2)).createTexture();
                overlay.textureId = textureId;
                overlay.transform.textureId = textureId;
            }
            // The page's frames arrive as a SurfaceTexture on this texture, and
            // displayResources.listener is told of each new frame.
            displayResources.surfaceTexture = new SurfaceTexture(textureId, false);
            // Matching the buffer size to the page size makes the virtual display's frames fill
            // the texture one to one.
            displayResources.surfaceTexture.setDefaultBufferSize(availableWidth, availableHeight);

            SurfaceTexture surfaceTexture = displayResources.surfaceTexture;
            displayResources.surface = new Surface(surfaceTexture);
            displayResources.surfaceTexture.setOnFrameAvailableListener(displayResources.listener);

            DisplayManager displayManager = (DisplayManager) context.getSystemService("display");

            String name = "VirtualDisplay " + webPage.name;
            // A presentation display that shows only its own content, so other screens aren't
            // mirrored onto the page.
            int flags = DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION | DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY;
            // 160 dpi is Android's medium-density baseline, so one CSS pixel maps to one buffer
            // pixel at scale 1.
            displayResources.virtualDisplay = displayManager.createVirtualDisplay(name, webPage.width, webPage.height, 160, null, flags, displayResources.surfaceQueue, null);
            displayResources.virtualDisplay.setSurface(displayResources.surface);
            Display display = displayResources.virtualDisplay.getDisplay();
            // The Presentation puts a window on the virtual display, and the WebView inside it
            // draws into the surface created above.
            displayResources.presentation = new Presentation(context, display);
            displayResources.presentation.setOnShowListener(new PresentationShowListener(displayResources, webPage));
            Window window = displayResources.presentation.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            Context webViewContext = displayResources.presentation.getContext();
            displayResources.webView = new WebView(webViewContext);
            displayResources.webView.setWebChromeClient(new ChromeClientStub());
            displayResources.webView.setWebViewClient(new WebViewClientStub(displayResources, (byte) 0));
            displayResources.webView.setInitialScale(webPage.initialScale);

            if (webPage.transparentBackground) {
                displayResources.webView.setBackgroundColor(Color.TRANSPARENT);
            }
            WebSettings webViewSettings = displayResources.webView.getSettings();
            // JavaScript and DOM storage are turned on for every page; autoplay depends on the
            // request.
            webViewSettings.setJavaScriptEnabled(true);
            webViewSettings.setDomStorageEnabled(true);

            if (webPage.allowAutoplay) {
                webViewSettings.setMediaPlaybackRequiresUserGesture(false);
            }
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setId(View.generateViewId());

            frameLayout.addView(displayResources.webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            displayResources.presentation.setContentView(frameLayout, new ViewGroup.LayoutParams(availableWidth, availableHeight));
            displayResources.presentation.show();
            // This rotation value is the key that the dispatch methods merge against the trackers'
            // order.
            displayResources.rotation = webPage.sourceRotation;

            // A negative index appends; an index past the list size throws
            // IndexOutOfBoundsException after the display and presentation have been created.
            if (i < 0) {
                activeSurfaces.add(displayResources);
                return;
            }
            activeSurfaces.add(i, displayResources);
        }
    }

    /**
     * Draws the items marked with flag bit 1 for the motion pass. Trackers receive the scale and
     * bit 4 of their flags, and page surfaces receive the zoom with a flag argument of 0.
     */
    public final void dispatchMotion(float scaleX, float scaleY, float zoom, int width, int height) {
        if (this.enabled) {
            ArrayList<DisplayResources> surfaces = this.activeSurfaces;
            boolean empty = surfaces.isEmpty();
            ArrayList<SurfaceTracker> trackers = this.trackerList;
            int index = 0;
            if (empty) {
                if (trackers != null) {
                    int size = trackers.size();
                    while (index < size) {
                        SurfaceTracker tracker = trackers.get(index);
                        index++;
                        int flags = tracker.flags;
                        // A tracker is drawn only if it has bit 1 set and shouldDispatch accepts
                        // its facing bits.
                        if ((flags & 1) != 0 && shouldDispatch(flags)) {
                            tracker.render(width, height, scaleX, scaleY, flags & 4);
                        }
                    }
                }
            } else if (trackers == null) {
                int size = surfaces.size();
                while (index < size) {
                    DisplayResources surface = surfaces.get(index);
                    index++;
                    int flags = surface.source.flags;
                    if ((flags & 1) != 0 && surface.active && shouldDispatch(flags)) {
                        FrameRenderer renderer = surface.encoder;
                        renderer.zoom = zoom;
                        renderer.render(width, height, scaleX, scaleY, 0);
                    }
                }
            } else {
                // merge trackers and surfaces by their drawing order
                int trackerCount = trackers.size();
                int surfaceCount = surfaces.size();
                int surfaceIndex = 0;
                // Merge step as in merge sort: the lower of tracker.order and surface.rotation is
                // drawn first, and a tie draws the surface first. Example: tracker orders [1,5]
                // and one surface at 3 draw tracker 1, the surface, then tracker 5. The result is
                // ordered only as far as each list is already sorted ascending.
                while (index < trackerCount && surfaceIndex < surfaceCount) {
                    SurfaceTracker tracker = this.trackerList.get(index);
                    DisplayResources surface = surfaces.get(surfaceIndex);
                    if (tracker.order < surface.rotation) {
                        int flags = tracker.flags;
                        if ((flags & 1) != 0 && shouldDispatch(flags)) {
                            tracker.render(width, height, scaleX, scaleY, flags & 4);
                        }
                        index++;
                        continue;
                    }
                    int flags = surface.source.flags;
                    if ((flags & 1) != 0 && surface.active && shouldDispatch(flags)) {
                        FrameRenderer renderer = surface.encoder;
                        renderer.zoom = zoom;
                        renderer.render(width, height, scaleX, scaleY, 0);
                    }
                    surfaceIndex++;
                }
                // At most one of these two loops runs, and it draws what is left of the list that
                // was not used up.
                for (; index < trackerCount; index++) {
                    SurfaceTracker tracker = this.trackerList.get(index);
                    int flags = tracker.flags;
                    if ((flags & 1) != 0 && shouldDispatch(flags)) {
                        tracker.render(width, height, scaleX, scaleY, flags & 4);
                    }
                }
                for (; surfaceIndex < surfaceCount; surfaceIndex++) {
                    DisplayResources surface = surfaces.get(surfaceIndex);
                    int flags = surface.source.flags;
                    if ((flags & 1) != 0 && surface.active && shouldDispatch(flags)) {
                        FrameRenderer renderer = surface.encoder;
                        renderer.zoom = zoom;
                        renderer.render(width, height, scaleX, scaleY, 0);
                    }
                }
            }
        }
    }

    /**
     * Same merge as dispatchMotion, but it selects bit 2, draws at unit scale with flag argument
     * 0, and runs even when enabled is false.
     */
    public final void dispatchFrame(float zoom, int width, int height) {
        ArrayList<DisplayResources> surfaces = this.activeSurfaces;
        boolean empty = surfaces.isEmpty();
        ArrayList<SurfaceTracker> trackers = this.trackerList;
        int index = 0;
        if (empty) {
            if (trackers != null) {
                int size = trackers.size();
                while (index < size) {
                    SurfaceTracker tracker = trackers.get(index);
                    index++;
                    int flags = tracker.flags;
                    if ((flags & 2) != 0 && shouldDispatch(flags)) {
                        tracker.render(width, height, 1.0f, 1.0f, 0);
                    }
                }
            }
        } else if (trackers == null) {
            int size = surfaces.size();
            while (index < size) {
                DisplayResources surface = surfaces.get(index);
                index++;
                int flags = surface.source.flags;
                if ((flags & 2) != 0 && surface.active && shouldDispatch(flags)) {
                    FrameRenderer renderer = surface.encoder;
                    renderer.zoom = zoom;
                    renderer.render(width, height, 1.0f, 1.0f, 0);
                }
            }
        } else {
            // merge trackers and surfaces by their drawing order
            int trackerCount = trackers.size();
            int surfaceCount = surfaces.size();
            int surfaceIndex = 0;
            while (index < trackerCount && surfaceIndex < surfaceCount) {
                SurfaceTracker tracker = this.trackerList.get(index);
                DisplayResources surface = surfaces.get(surfaceIndex);
                if (tracker.order < surface.rotation) {
                    int flags = tracker.flags;
                    if ((flags & 2) != 0 && shouldDispatch(flags)) {
                        tracker.render(width, height, 1.0f, 1.0f, 0);
                    }
                    index++;
                    continue;
                }
                int flags = surface.source.flags;
                if ((flags & 2) != 0 && surface.active && shouldDispatch(flags)) {
                    FrameRenderer renderer = surface.encoder;
                    renderer.zoom = zoom;
                    renderer.render(width, height, 1.0f, 1.0f, 0);
                }
                surfaceIndex++;
            }
            for (; index < trackerCount; index++) {
                SurfaceTracker tracker = this.trackerList.get(index);
                int flags = tracker.flags;
                if ((flags & 2) != 0 && shouldDispatch(flags)) {
                    tracker.render(width, height, 1.0f, 1.0f, 0);
                }
            }
            for (; surfaceIndex < surfaceCount; surfaceIndex++) {
                DisplayResources surface = surfaces.get(surfaceIndex);
                int flags = surface.source.flags;
                if ((flags & 2) != 0 && surface.active && shouldDispatch(flags)) {
                    FrameRenderer renderer = surface.encoder;
                    renderer.zoom = zoom;
                    renderer.render(width, height, 1.0f, 1.0f, 0);
                }
            }
        }
    }

    /**
     * Bits 8 and 16 choose the camera facings an item appears for. Both bits accept every facing,
     * bit 8 alone accepts facing 0, bit 16 alone accepts facing 1, and neither bit accepts none.
     * Example: flags 9 with facing 1 gives false, and flags 25 gives true.
     */
    public final boolean shouldDispatch(int n) {
        boolean bl = (n & 8) != 0;
        boolean bl2 = (n & 16) != 0;
        return bl && bl2 || bl && this.facing == 0 || bl2 && this.facing == 1;
    }

    /**
     * Draws every listener tracker at unit scale, with no flag or facing checks.
     */
    public final void dispatchToListeners(int width, int height) {
        ArrayList<SurfaceTracker> trackers = this.listenerList;
        if (trackers != null) {
            for (SurfaceTracker item : trackers) {
                item.render(width, height, 1.0f, 1.0f, 0);
            }
        }
    }

    public void switchCamera() {
        Log.w(TAG, "Class doesn't support this function");
    }

    public void setParameter(String key, String value) {
        Log.w(TAG, "Class doesn't support this function");
    }

    public void setFocusMode() {
        Log.d(TAG, "Focus is not supported");
    }

    public String getDeviceId() {
        return null;
    }

    /**
     * Builds the view's scale from the frame's size ratios; both scales default to 1.
     */
    public final ViewTransform computeViewTransform(FrameInfo info) {
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        // For facing 1, scaleY takes ratioY. Only when ratioY is exactly 1 and orientation is 0
        // does scaleX become 1/ratioX; for example, ratioX 1.25 gives 0.8.
        if(this.facing == 1) {
            scaleY = info.size.ratioY;
            if(scaleY == 1.0f) {
                if(this.orientation == 0) {
                    scaleX = 1.0f / info.size.ratioX;
                }
            }
        }
        else {
            // For other facings only scaleY changes: a ratio of 2 gives 0.5, and a ratio of 0
            // gives infinity through float division.
            float ratio = info.size.ratio;
            if(ratio != 1.0f) {
                scaleY = 1.0f / ratio;
            }
        }
        ViewTransform viewTransform = new ViewTransform();
        viewTransform.scaleX = scaleX;
        viewTransform.scaleY = scaleY;
        return viewTransform;
    }


    public ColorCorrectionSettings getTransformConfig() {
        return transformConfig;
    }

    public String getStreamName() {
        return null;
    }

    public float getAspectRatio() {
        return 1.0f;
    }

    public boolean supportsAudio() {
        return false;
    }

    public void compileShader(String str) {
    }

    /**
     * Compiles the pending shader, or the default external texture shader when none is set.
     *
     * @return whether a shader was requested
     */
    public final boolean renderPendingShader() {
        // A request runs once, since the shader and the request are cleared on both paths.
        boolean bl;
        if (this.needsShader) {
            this.extensionFlags = 0;
            this.textureType = 0;
            ShaderSource shaderSource = this.videoShader;
            String source;
            if (shaderSource != null) {
                source = shaderSource.getSource();
                int flags = this.videoShader.flags;
                this.extensionFlags = flags & 1;
                this.textureType = flags & 2;
            } else {
                // Default pass-through fragment shader that samples an external OES texture, as
                // camera and SurfaceTexture frames need.
                source = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n    vec4 tc = texture2D(sTexture, vTextureCoord);\n    gl_FragColor = tc;\n}\n";
            }
            // The base compileShader does nothing; subclasses that draw override it.
            compileShader(source);
            bl = true;
        } else {
            bl = false;
        }
        this.videoShader = null;
        this.needsShader = false;
        return bl;
    }

    /**
     * Each map is walked by a MapEntryConsumer with its own type code before it is emptied;
     * shaderCache is emptied without a walk.
     */
    public final void clearBindings() {
        HashMap textures = textureBindings;
        MapEntryConsumer consumer = new MapEntryConsumer((byte) 7);
        textures.forEach(consumer);
        textures.clear();

        HashMap programs = programBindings;
        MapEntryConsumer consumer2 = new MapEntryConsumer((byte) 6);
        programs.forEach(consumer2);
        programs.clear();

        shaderCache.clear();
    }

    /**
     * Each surface releases its own resources before the list is emptied, so no entry stays in the
     * list once released.
     */
    public final void clearActiveSurfaces() {
        ArrayList<DisplayResources> activeSurfaces = this.activeSurfaces;
        for (DisplayResources activeSurface : activeSurfaces) {
            activeSurface.releaseResources();
        }
        activeSurfaces.clear();
    }

    /**
     * Visits every registered source with type code 8 but leaves the map filled, so later
     * dispatches still find the entries; the format and encoder config are dropped.
     */
    public final void releaseSurfaces() {
        MapEntryConsumer consumer = new MapEntryConsumer((byte) 8);

        viewByConfig.forEach(consumer);

        mediaFormat = null;
        encoderConfig = null;
    }

    public void setOutputSurface(Surface surface, Size2 surfaceHolder2) {
        Log.w(TAG, "Class doesn't support this function");
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it are seen here.
     */
    public void setSources(ArrayList pendingSources) {
        this.pendingSources = pendingSources;
    }


    /** Standby or pause: the camera picture is left out of the MAIN output. */
    public boolean mirrored;
    /** Set while the RECORD output runs; the LOW output then gets every other frame. */
    public boolean recording;
    /** Writes timecode SEI into the encoded stream; null when off. */
    public ImageRenderer imageRenderer;
    /** Receives the first capture result after it is set (see DispatchRunnable2). */
    public ApiClient callbackHandler;
    /** Rotation of the encoded picture, in degrees, as VideoStreamer.setVideoRotation gives it. */
    public int videoRotation;
    /** The still-image source when the video track shows an image (sourceType 2); null for a camera. */
    public StillImageSource touchCompositor;

    /**
     * Stops capture and frees the camera, surfaces and GL bindings. The pipelines do this in
     * start2, so release hands on to it.
     */
    public final void release() {
        // Because start2 is abstract, what is freed depends on the subclass's implementation.
        start2();
    }
}
