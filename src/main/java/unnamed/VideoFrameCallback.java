// Timer task of a camera video source: each tick posts one frame to the source's thread (TaskRunnable kind 23),
// so the stream keeps running while the camera gives no images.
package unnamed;

import java.util.TimerTask;

public final class VideoFrameCallback extends TimerTask {
    public final Camera2VideoSource source;

    public VideoFrameCallback(Camera2VideoSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        if (source.handler != null) {
            source.handler.post(new TaskRunnable(this, (byte) 23));
        }
    }
}
