/*
 * Replaces two methods of Robolectric's capture-session shadow. stopRepeating now reports the
 * session ready to its state callback, and abortCaptures does nothing.
 */
package com.dorsara.streamer;

import android.hardware.camera2.CameraCaptureSession;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.util.ReflectionHelpers;

/** The device's capture session is ready again once its repeating request has stopped (Robolectric's never says so). */
@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
public class ReadyCaptureSession extends ShadowCameraCaptureSessionImpl {
    @RealObject
    private CameraCaptureSession session;

    @Implementation
    protected void stopRepeating() {
        // The callback is read by reflection from the real session's mStateCallback field and
        // called with that same session.
        CameraCaptureSession.StateCallback callback = ReflectionHelpers.getField(session, "mStateCallback");
        callback.onReady(session);
    }

    @Implementation
    protected void abortCaptures() {
    }
}
