package com.dorsara.streamer;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

/** The device's encoders hand the camera an input surface, as MediaCodec does (Robolectric's codec has none). */
@Implements(MediaCodec.class)
public class CodecInputSurface extends ShadowMediaCodec {
    @Implementation
    protected Surface createInputSurface() {
        return new Surface(new SurfaceTexture(false));
    }
}
