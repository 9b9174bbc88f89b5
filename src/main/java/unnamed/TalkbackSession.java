// The talkback's Connection3: the player side of its playback connection. Its player is the MediaSync player
// (AudioPlayerV23) on a thread of its own, reporting to the connection's callbacks (the service's ConnectionCallbacks).
package unnamed;

import android.media.AudioAttributes;
import android.os.Handler;
import android.os.HandlerThread;

public final class TalkbackSession extends Connection3 {
    @Override
    public MediaPlayerBase createPlayer(int connectionId, MediaSourceConfig source) {
        // The player's handler is not the main thread: its release waits on it (MediaPlayerBase.runAndWait).
        HandlerThread thread = new HandlerThread("Player");
        thread.start();
        AudioPlayerV23 player = new AudioPlayerV23(new Handler(thread.getLooper()));
        player.playerHost = ConnectionManager2.INSTANCE.listenersById.get(connectionId);
        player.bufferingMs = source.bufferingMs;
        // Inferred: the audio may be captured by other apps (the platform's default); the renderer hands this value to
        // AudioAttributes, which takes no 0.
        player.bitDepth = AudioAttributes.ALLOW_CAPTURE_BY_ALL;
        return player;
    }
}
