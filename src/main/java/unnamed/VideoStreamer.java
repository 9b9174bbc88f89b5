/*
 * Drives the main video source of a streamer: it builds the source in startVideoCapture and passes
 * rotation, overlays and other settings on to it. Each setter stores its value in a field and,
 * when a source exists, copies it there at once; startVideoCapture reads the same fields, so
 * settings made before start are applied when the source is created. stopVideoCapture hands the
 * source a null tracker list before the base class stops it.
 */
package unnamed;

import android.os.Build;
import android.util.ArraySet;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;

public final class VideoStreamer extends StreamerBase {
    @Override
    public final void stopVideoCapture() {
        VideoStreamBase enc = videoEncoder;
        if(enc!=null) enc.updateTrackers(null);
        super.stopVideoCapture();
    }

    public final String getStreamUrl() {
        VideoStreamBase enc = videoEncoder;
        return enc!=null?enc.getDeviceId():null;
    }

    public final String getStreamName() {
        VideoStreamBase enc = videoEncoder;
        return enc!=null?enc.getStreamName():null;
    }

    /**
     * Gathers the target of each pending sink; with no source it returns an empty set, never null.
     */
    public final ArraySet getSourceIds() {
        VideoStreamBase enc = videoEncoder;
        if(enc!=null) {
            ArraySet set = new ArraySet();
            for(Object streamRequest : enc.pendingSinks) {
                set.add(((StreamRequest) streamRequest).target);
            }
            return set;
        }
        return new ArraySet();
    }

    public final void setDisplayRotation(int rotation) {
        displayRotation = rotation;
        // Maps a Surface.ROTATION_ constant to degrees, so ROTATION_270 gives 270; any other
        // value, ROTATION_0 included, gives 0.
        switch(rotation) {
            case Surface.ROTATION_90: orientation = 90; break;
            case Surface.ROTATION_180: orientation = 180; break;
            case Surface.ROTATION_270: orientation = 270; break;
            default: orientation = 0;
        }
        VideoStreamBase enc = videoEncoder;
        if(enc!=null) {
            Log.d("StreamerGL", "display rotation is " + orientation + " degrees");
            enc.orientation = orientation;
        }
    }

    public ArrayList overlays;
    /**
     * Builds a new tracker list on each call, copying each overlay's texture, bitmap with its MD5,
     * scale, offsets, flags and order, with alignMode fixed at 2; a null or empty list clears the
     * source's list.
     */
    public final void setOverlays(ArrayList overlays) {
        this.overlays = overlays;
        VideoStreamBase enc = videoEncoder;
        if(enc!=null) {
            if (overlays == null || overlays.isEmpty()) {
                enc.listenerList = null;
            } else {
                enc.listenerList = new ArrayList();
                for (Object item : overlays) {
                    LoadedBitmap overlay = (LoadedBitmap) item;
                    String md5 = VideoStreamBase.computeBitmapMd5(overlay.bitmap);
                    SurfaceTracker tracker = new SurfaceTracker(overlay.textureId);
                    tracker.load(overlay.bitmap, md5);
                    tracker.baseScale = overlay.baseScale;
                    tracker.scaleMode = overlay.scaleMode;
                    tracker.offsetX = overlay.offsetX;
                    tracker.offsetY = overlay.offsetY;
                    tracker.alignMode = 2;
                    tracker.flags = overlay.dirty;
                    tracker.order = overlay.spare;
                    // the layer's id, by which a redrawn layer's picture finds its tracker (StreamerCoroutine kind 7)
                    tracker.layerId = overlay.layerId;
                    enc.listenerList.add(tracker);
                }
            }
        }
    }

    public int videoRotation;
    public final void setVideoRotation(int rotation) {
        videoRotation = rotation;
        VideoStreamBase enc = videoEncoder;
        if(enc!=null) {
            Log.d("StreamerGL", "video rotation is " + videoRotation);
            enc.videoRotation = videoRotation;
        }
    }

    public int displayRotation;
    public int orientation;
    public Size2 filter;
    public Surface surface;
    public ArrayList<FrameInfo> layers;
    public String url, streamKey;
    public ColorCorrectionSettings audioConfig;
    public ConcurrentCameraMode videoMode;
    /** The still-image source while the video track shows an image (sourceType 2). */
    public StillImageSource videoSource;

    /**
     * Does nothing when a source already exists; a missing MAIN encoder state reports release()
     * and a missing MAIN codec reports an audio-only build, both returning without a source.
     */
    public final void startVideoCapture() {
        VideoStreamBase enc = videoEncoder;
        if(enc!=null) return;
        if(!encoderStates.containsKey(StreamType.MAIN)) {
            ErrorReporter.error("After release(), the streamer is no longer available");
            return;
        }
        if(!videoCodecs.containsKey(StreamType.MAIN)) {
            ErrorReporter.error("VideoEncoder is null, check if streamer was built with AUDIO_ONLY mode");
            return;
        }
        Log.d("StreamerGL", "startVideoCapture");
        if(videoSourceConfig.sourceType==2) {
            videoSource = new StillImageSource(videoSourceConfig);
        }
        // The concurrent source needs API level R (30) or later and a mode other than OFF;
        // otherwise the Camera2 source is used.
        if(videoMode!=ConcurrentCameraMode.OFF && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            videoEncoder = enc = new ConcurrentVideoSource(connectionManager, videoMode);
        } else {
            videoEncoder = enc = new Camera2VideoSource(connectionManager);
        }
        startVideoEncoder(enc, StreamType.MAIN);
        // Settings are copied only after MAIN is started; videoSource keeps its earlier value when
        // sourceType is not 2.
        enc.setTransformConfig(audioConfig);
        enc.inputSurface = surface;
        enc.outputSurfaceHolder = filter;
        enc.orientation = orientation;
        enc.videoRotation = videoRotation;
        enc.setSources(layers);
        enc.touchCompositor = videoSource;
        // Runs after videoEncoder is set, since setOverlays skips its work while that field is
        // null.
        setOverlays(overlays);
        // RECORD gets its own encoder when it has a codec, otherwise any existing RECORD state is
        // attached as an extra surface config.
        if(videoCodecs.containsKey(StreamType.RECORD)) {
            startVideoEncoder(enc, StreamType.RECORD);
        } else if(encoderStates.containsKey(StreamType.RECORD)) {
            enc.addSurfaceConfig(StreamType.RECORD, (FrameSource) encoderStates.get(StreamType.RECORD));
        }
        startVideoEncoder(enc, StreamType.LOW);
        startVideoEncoder(enc, StreamType.TUNER);
        enc.addSurfaceConfig(StreamType.WEBRTC, (FrameSource) encoderStates.get(StreamType.WEBRTC));
        // Prepares the source last, once all encoders and surface configs are attached.
        enc.prepare(context, url, streamKey);
    }
}
