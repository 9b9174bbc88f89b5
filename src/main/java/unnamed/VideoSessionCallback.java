/*
 * Handles a camera capture session's lifecycle for one camera id on behalf of a
 * ConcurrentVideoSource. It logs each callback, records the session when configured and marks the
 * source FAILED if configuration fails. When the session is ready, it starts a repeating capture
 * request aimed at the camera's preview surface. The source's maps and state are touched only
 * while holding its lock, and every lookup is keyed by cameraId.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.view.Surface;

public final class VideoSessionCallback extends CameraCaptureSession.StateCallback {
    /**
     * Key into each of the owner's per-camera maps. It is not final, so it can be assigned after
     * construction.
     */
    public String cameraId;
    public final ConcurrentVideoSource owner;

    public VideoSessionCallback(ConcurrentVideoSource videoSessionManager) {
        this.owner = videoSessionManager;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
    public final void onClosed(CameraCaptureSession session) {
        Log.d("VideoListenerConcurrent", "CameraCaptureSession -> onClosed, cameraId=" + this.cameraId);
    }

    @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
    public final void onConfigureFailed(CameraCaptureSession session) {
        Log.d("VideoListenerConcurrent", "CameraCaptureSession -> onConfigureFailed, cameraId=" + this.cameraId);
        ConcurrentVideoSource videoSessionManager = this.owner;
        synchronized (videoSessionManager.lock) {
            videoSessionManager.setState(EncoderState.FAILED);
        }
    }

    @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
    public final void onConfigured(CameraCaptureSession session) {
        Log.d("VideoListenerConcurrent", "CameraCaptureSession -> onConfigured, cameraId=" + this.cameraId);
        ConcurrentVideoSource videoSessionManager = this.owner;
        synchronized (videoSessionManager.lock) {
            // Records this session as the camera's current one. onReady compares against it to
            // ignore stale sessions.
            videoSessionManager.captureSessions.put(this.cameraId, session);
        }
    }

    @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
    public final synchronized void onReady(CameraCaptureSession session) {
        Log.d("VideoListenerConcurrent", "CameraCaptureSession -> onReady, cameraId=" + this.cameraId);
        synchronized (this.owner.lock) {
            ConcurrentVideoSource videoSessionManager = this.owner;
            boolean skip = videoSessionManager.shuttingDown;
            // Skips when the source is shutting down, or when the map holds another session for
            // this camera, such as one that replaced this session.
            if (skip || videoSessionManager.captureSessions.get(this.cameraId) != session) {
                Log.d("VideoListenerConcurrent", "CameraCaptureSession -> onReady: skip");
            } else {
                try {
                    // Template 3 is CameraDevice.TEMPLATE_RECORD, and its only output target is
                    // the camera's preview surface.
                    CaptureRequest.Builder createCaptureRequest = ((CameraDevice) videoSessionManager.cameraDevices.get(this.cameraId)).createCaptureRequest(3);
                    createCaptureRequest.addTarget((Surface) videoSessionManager.previewSurfaces.get(this.cameraId));
                    ((CameraCapabilities) videoSessionManager.cameraCharacteristics.get(this.cameraId)).applyTo(createCaptureRequest, (ColorCorrectionSettings) videoSessionManager.sinksByCamera.get(this.cameraId), ((FrameInfo) videoSessionManager.cameraInfos.get(this.cameraId)).position, (byte) (int) (Integer) videoSessionManager.cameraStates.get(this.cameraId));
                    // The request repeats on the owner's handler with no capture callback. The
                    // builder is stored only after setRepeatingRequest returns without throwing.
                    session.setRepeatingRequest(createCaptureRequest.build(), null, videoSessionManager.handler);
                    videoSessionManager.pendingRequests.put(this.cameraId, createCaptureRequest);
                } catch (CameraAccessException | IllegalArgumentException | IllegalStateException e) {
                    // Access, argument and state errors are logged and mark the source FAILED, and
                    // the builder is then not stored.
                    Log.e("VideoListenerConcurrent", Log.getStackTraceString(e));
                    videoSessionManager.setState(EncoderState.FAILED);
                }
            }
        }
    }
}
