package com.dorsara.streamer;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiopolicy.AudioPolicy;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import java.lang.reflect.Proxy;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A plain stand-in for the system's screen capture, which Robolectric lacks: a granted consent gives a projection (on
 * a system service that answers nothing but that it may capture audio), and the audio framework registers the app-sound capture made on it.
 */
final class ScreenCaptureStandIn {
    private ScreenCaptureStandIn() {
    }

    /** The consent's result gives a projection. */
    @Implements(MediaProjectionManager.class)
    public static class Projection {
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
            return ReflectionHelpers.callConstructor(MediaProjection.class,
                    ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()),
                    ClassParameter.from(IMediaProjection.class, Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                            new Class<?>[] {IMediaProjection.class}, (proxy, method, args) -> method.getName().equals("canProjectAudio")
                            ? Boolean.TRUE : ReflectionHelpers.defaultValueForType(method.getReturnType().getName()))));
        }
    }

    /** The audio framework takes the playback capture's policy. */
    @Implements(AudioManager.class)
    public static class PlaybackCapture extends ShadowAudioManager {
        @Implementation
        protected static int registerAudioPolicyStatic(AudioPolicy policy) {
            policy.setRegistration("playback-capture");
            return AudioManager.SUCCESS;
        }
    }
}
