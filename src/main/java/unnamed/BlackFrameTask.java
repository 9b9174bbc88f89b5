// Timer task of Camera2VideoSource while the camera gives no images (after a switch): posts one cleared
// frame with the overlays to the handler's thread per tick, so the stream keeps running.
package unnamed;

import android.os.Handler;
import android.util.Log;

import java.util.TimerTask;

public final class BlackFrameTask extends TimerTask {
    public final Camera2VideoSource owner;
    public final Handler handler;

    public BlackFrameTask(Camera2VideoSource owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(() -> {
            try {
                owner.presentFrame();
            } catch (Exception e) {
                Log.e("VideoListenerSingle", Log.getStackTraceString(e));
                owner.setState(EncoderState.FAILED);
            }
        });
    }
}
