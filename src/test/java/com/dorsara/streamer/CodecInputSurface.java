package com.dorsara.streamer;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The device's encoders hand the camera an input surface, as MediaCodec does (Robolectric's codec has none), and the
 * H.264 encoder's format change carries the parameter sets for its size (Robolectric's gives two dummy bytes); the
 * video bitrate set on a running encoder is kept.
 */
@Implements(MediaCodec.class)
public class CodecInputSurface extends ShadowMediaCodec {
    @RealObject
    private MediaCodec codec;

    /** The video bitrate last set on the running encoder (its "video-bitrate" parameter); 0 while none was. */
    volatile int videoBitrate;

    @Implementation
    protected void setParameters(Bundle params) {
        videoBitrate = params.getInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, videoBitrate);
    }

    @Implementation
    protected Surface createInputSurface() {
        return new Surface(new SurfaceTexture(false));
    }

    @Implementation
    @SuppressWarnings("unchecked")
    protected void postEventFromNative(int what, int arg1, int arg2, Object obj) {
        if (obj instanceof Map && MediaFormat.MIMETYPE_VIDEO_AVC.equals(((Map<String, Object>) obj).get(MediaFormat.KEY_MIME))) {
            Map<String, Object> format = (Map<String, Object>) obj;
            TestDevice.parameterSets(format, (Integer) format.get(MediaFormat.KEY_WIDTH), (Integer) format.get(MediaFormat.KEY_HEIGHT));
        }
        Shadow.directlyOn(codec, MediaCodec.class, "postEventFromNative", ClassParameter.from(int.class, what),
                ClassParameter.from(int.class, arg1), ClassParameter.from(int.class, arg2), ClassParameter.from(Object.class, obj));
    }
}
