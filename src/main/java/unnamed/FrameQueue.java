// The VirtualDisplay callback of one web-page layer's display: it only logs the display's state changes.
package unnamed;

import android.hardware.display.VirtualDisplay;
import android.util.Log;

public final class FrameQueue extends VirtualDisplay.Callback {
    @Override
    public void onPaused() {
        Log.d("VideoListener", "VirtualDisplay paused");
    }

    @Override
    public void onResumed() {
        Log.d("VideoListener", "VirtualDisplay resumed");
    }

    @Override
    public void onStopped() {
        Log.d("VideoListener", "VirtualDisplay stopped");
    }
}
