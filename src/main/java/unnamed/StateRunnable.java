// A renderer's state change, run on the player's handler: the player takes the renderer's state (1 BUFFERING,
// 2 PLAYING, 3 UPDATING_VIDEO, 4 FAILED) as its playback state, a failed renderer being a codec error.
// Kind 1: the audio renderer (AudioRendererBase), 3: the video renderer (VideoRenderer).
package unnamed;

public class StateRunnable implements Runnable {
    public final Object renderer;
    public final int state;
    public final byte kind;

    public StateRunnable(Object renderer, int state, byte kind) {
        this.renderer = renderer;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MediaPlayerBase player = this.kind == 1 ? ((AudioRendererBase) this.renderer).listener
                : ((VideoRenderer) this.renderer).listener;
        if (player != null) {
            // Status 2 is CODEC_ERROR, 1 SUCCESS.
            player.notifyStatus(this.state, this.state == 4 ? 2 : 1);
        }
    }
}
