// Work posted to the main thread for a video source; kind 22 stops the camera thread once the cameras are shut down.
package unnamed;

import android.os.HandlerThread;
import android.util.Log;

public final class ActionRunnable implements Runnable {
    public final Object owner;
    public final byte kind;

    public ActionRunnable(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 22) {
            throw new IllegalStateException("ActionRunnable kind " + kind);
        }
        // The camera thread is quit after the work already queued on it, and the source forgets it.
        VideoStreamBase source = (VideoStreamBase) owner;
        HandlerThread thread = source.handlerThread;
        if (thread != null) {
            thread.quitSafely();
        }
        source.handlerThread = null;
        source.handler = null;
        Log.d("VideoListener", "camera thread stopped");
    }
}
