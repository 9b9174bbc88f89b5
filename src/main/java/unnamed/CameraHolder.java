// Keeps a legacy (android.hardware.Camera) camera focusing: asks for auto focus and, each time a focus pass ends
// (AutoFocusListener, then TaskRunnable kind 6 on this handler), asks again after a pause until stopped.
package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class CameraHolder {
    /** The pause between two focus passes, in milliseconds. */
    public static final long FOCUS_INTERVAL_MS = 2000L;

    public final Camera camera;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AutoFocusListener callback = new AutoFocusListener(this);
    public boolean focusing;
    public boolean stopped;
    private final Runnable focusTask = new Runnable() {
        @Override
        public void run() {
            startFocus();
        }
    };

    public CameraHolder(Camera camera) {
        this.camera = camera;
        startFocus();
    }

    /** Asks for the next focus pass after the pause, unless stopped or a pass is running. */
    public void focus() {
        if (!stopped && !focusing) {
            handler.removeCallbacks(focusTask);
            handler.postDelayed(focusTask, FOCUS_INTERVAL_MS);
        }
    }

    private void startFocus() {
        if (stopped || focusing) {
            return;
        }
        try {
            camera.autoFocus(callback);
            focusing = true;
        } catch (RuntimeException e) {
            // The camera may refuse while it is being released; try again later.
            Log.w("CameraHolder", "Unexpected exception while focusing", e);
            focus();
        }
    }

    /** Stops asking for focus and cancels a running pass. */
    public void stop() {
        stopped = true;
        focusing = false;
        handler.removeCallbacks(focusTask);
        try {
            camera.cancelAutoFocus();
        } catch (RuntimeException e) {
            Log.w("CameraHolder", "Unexpected exception while cancelling focusing", e);
        }
    }
}
