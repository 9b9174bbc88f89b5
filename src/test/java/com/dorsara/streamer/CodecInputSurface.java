package com.dorsara.streamer;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The device's encoders hand the camera an input surface, as MediaCodec does (Robolectric's codec has none), and the
 * H.264 encoder's format change carries the parameter sets for its size (Robolectric's gives two dummy bytes); the
 * video bitrate set on a running encoder is kept. With {@link #drawing} on, the camera draws a frame on that surface
 * every 33 ms, which the encoder gives out as a key frame.
 */
@Implements(MediaCodec.class)
public class CodecInputSurface extends ShadowMediaCodec {
    /** Frames reach the encoders' input surfaces (off: Robolectric's GL draws none). */
    static boolean drawing;
    private static final ScheduledExecutorService CAMERA = Executors.newSingleThreadScheduledExecutor();
    @RealObject
    private MediaCodec codec;
    private boolean surfaceInput;

    /** The video bitrate last set on the running encoder (its "video-bitrate" parameter); 0 while none was. */
    volatile int videoBitrate;

    @Implementation
    protected void setParameters(Bundle params) {
        videoBitrate = params.getInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, videoBitrate);
    }

    @Implementation
    protected Surface createInputSurface() {
        surfaceInput = true;
        return new Surface(new SurfaceTexture(false));
    }

    @Implementation
    @SuppressWarnings("unchecked")
    protected void postEventFromNative(int what, int arg1, int arg2, Object obj) {
        if (obj instanceof Map && MediaFormat.MIMETYPE_VIDEO_AVC.equals(((Map<String, Object>) obj).get(MediaFormat.KEY_MIME))) {
            Map<String, Object> format = (Map<String, Object>) obj;
            TestDevice.parameterSets(format, (Integer) format.get(MediaFormat.KEY_WIDTH), (Integer) format.get(MediaFormat.KEY_HEIGHT));
        }
        if (drawing && surfaceInput && what == 1 && arg1 == 1) {
            // an input buffer is free: the next drawn frame, an IDR slice
            CAMERA.schedule(() -> {
                try {
                    ByteBuffer in = codec.getInputBuffer(arg2);
                    in.put(new byte[] {0, 0, 0, 1, 0x65, (byte) 0x88});
                    codec.queueInputBuffer(arg2, 0, in.position(), System.nanoTime() / 1000, MediaCodec.BUFFER_FLAG_KEY_FRAME);
                } catch (IllegalStateException stopped) {
                    // the encoder stopped meanwhile
                }
            }, 33, TimeUnit.MILLISECONDS);
        }
        Shadow.directlyOn(codec, MediaCodec.class, "postEventFromNative", ClassParameter.from(int.class, what),
                ClassParameter.from(int.class, arg1), ClassParameter.from(int.class, arg2), ClassParameter.from(Object.class, obj));
    }
}
