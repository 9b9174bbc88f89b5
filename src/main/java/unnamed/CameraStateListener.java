/*
 * Relays camera2 device lifecycle events for one camera id into the shared ConcurrentVideoSource,
 * with every callback holding the owner's lock. Opening records the device and starts session
 * creation, disconnection or error marks the owner FAILED, and closing removes the device and can
 * finish shutdown.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class CameraStateListener extends CameraDevice.StateCallback {

	public final ConcurrentVideoSource owner;
	/**
	 * The constructor does not set this; it must be assigned before callbacks arrive, since each
	 * uses it as the device map key.
	 */
	public String cameraId;

	public CameraStateListener(ConcurrentVideoSource owner) {
		this.owner = owner;
	}

	@Override
	public void onOpened(CameraDevice camera) {
		Log.d("VideoListenerConcurrent", "CameraDevice -> onOpened, cameraId=" + cameraId);
		synchronized (owner.lock) {
			owner.cameraDevices.put(cameraId, camera);
			owner.createCaptureSessions();
		}
	}

	@Override
	public void onDisconnected(CameraDevice camera) {
		Log.d("VideoListenerConcurrent", "CameraDevice -> onDisconnected, cameraId=" + cameraId);
		synchronized (owner.lock) {
			owner.setState(EncoderState.FAILED);
		}
	}

	@Override
	public void onError(CameraDevice camera, int error) {
		Log.d("VideoListenerConcurrent", "CameraDevice -> onError, cameraId=" + cameraId);
		synchronized (owner.lock) {
			owner.setState(EncoderState.FAILED);
		}
	}

	@Override
	public void onClosed(CameraDevice camera) {
		Log.d("VideoListenerConcurrent", "CameraDevice -> onClosed, cameraId=" + cameraId);
		synchronized (owner.lock) {
			owner.cameraDevices.remove(cameraId);
			// Only the last device to close while shuttingDown finishes teardown; with two
			// cameras, the first onClosed just removes its own entry.
			if (owner.shuttingDown && owner.cameraDevices.isEmpty()) {
				VideoStreamBase base = owner;
				Log.d("VideoListenerConcurrent", "Shutting down...");
				Log.d("VideoListener", "stopCameraThread");
				// Camera thread is stopped from the main looper
				new Handler(Looper.getMainLooper()).post(new ActionRunnable(base, (byte) 22));
				base.setState(EncoderState.STOPPED);
			}
		}
	}
}
