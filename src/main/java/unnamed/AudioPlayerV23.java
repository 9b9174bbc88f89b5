// The talkback player for API 23 and later: plays through android.media.MediaSync (video to a surface, audio to a
// SyncAudioTrack) and keeps the playback speed in line with the stream clock (PlaybackSyncTask modes 0, 1, 2).
package unnamed;

import android.media.MediaSync;
import android.media.PlaybackParams;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

public class AudioPlayerV23 extends MediaPlayerBase {
    /** The output surface of the video (MediaSync's input surface feeds it); released with the player. */
    public Surface surface;
    public MediaSync mediaSync;
    /** The sequences the video and the audio renderer read (null once released). */
    public SldpStreamBuffer videoSink;
    public SldpStreamBuffer audioSink;
    /** The video renderer thread (a VideoTrack); pollTask starts it once enough media is buffered. */
    public VideoRenderer mediaTrack;
    /** The streams whose clocks (media and render time) and latency trackers the sync tasks read. */
    public SldpStreamBuffer videoClock;
    public SldpStreamBuffer audioClock;
    /** Media to buffer (ms) before playback starts. */
    public int bufferingMs;
    /** A render position further than this (ms) from wall time counts as starvation. */
    public long starvationMs = 3000;
    /** Media time (µs) of the first timestamp seen; -1 until then. */
    public long anchorUs = -1;
    public long renderPositionMs;
    public long startNs;
    public long nowNs;
    public float speed = 1f;
    public float previousSpeed = 1f;
    public int stableCount;
    public int jumpBackCount;
    public long jumpBackTimeNs;
    public long lastFrameTimeUs;
    public long nextCheckTimeUs;
    public final PlaybackSyncTask pollTask = new PlaybackSyncTask(this, (byte) 0);
    public final PlaybackSyncTask statusTask = new PlaybackSyncTask(this, (byte) 1);
    public final PlaybackSyncTask frameTask = new PlaybackSyncTask(this, (byte) 2);

    public AudioPlayerV23(Handler handler) {
        super(handler);
    }

    /** Stops the video renderer thread, and the MediaSync video track if that is another one. */
    public void releaseVideo() {
        VideoRenderer track = this.mediaTrack;
        this.mediaTrack = null;
        stopVideoRenderer();
        if (track != null && track.isAlive()) {
            try {
                track.interrupt();
                track.join();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Stops the audio renderer thread. */
    public void releaseAudio() {
        stopAudioRenderer();
    }

    /** Reports the player state (see MediaPlayerBase.setPlaybackState). */
    public void setState(int state, int status) {
        notifyStatus(state, status);
    }

    /** Sets the MediaSync playback rate. */
    public void setSpeed(float speed) {
        this.speed = speed;
        MediaSync sync = this.mediaSync;
        if (sync != null) {
            sync.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    /** Takes the wall time the render position is compared with; the first call marks the start. */
    public void updateRenderTime() {
        this.nowNs = System.nanoTime();
        if (this.startNs == 0) {
            this.startNs = this.nowNs;
        }
    }

    @Override
    public void onSequenceChanged(SldpStreamBuffer sequence) {
        this.sequence = sequence;
    }

    // Inferred (no body shown): a loaded sequence becomes the one played; the buffering poll and the position
    // tracking start on the player's handler.
    @Override
    public void onSequenceLoaded(SldpStreamBuffer sequence) {
        this.currentSequence = sequence;
        Log.d("PlayerV23", "sequence loaded: " + sequence.sequenceId);
        // Inferred: an audio sequence plays through the audio renderer (MediaPlayerBase.startPlayback, which the player
        // runs on its handler), its stream the audio clock.
        if (sequence.mimeType != null && sequence.mimeType.startsWith("audio")) {
            this.audioSink = sequence;
            this.audioClock = sequence;
            this.audioRenderer = new AudioTrackRenderer();
            this.handler.post(this::startPlayback);
            return;
        }
        this.handler.post(this.pollTask);
        this.handler.post(this.statusTask);
        this.handler.post(this.frameTask);
    }

    // Inferred: the player's thread (TalkbackSession) ends with it.
    @Override
    public void release() {
        super.release();
        this.handler.getLooper().quitSafely();
    }

    // Inferred: the rate arrives in percent of normal speed.
    @Override
    public void onSpeedChange(int updateRate) {
        setSpeed(updateRate / 100f);
    }

    @Override
    public void onPositionUpdate(int percent) {
        Log.v("PlayerV23", "position " + percent + "%");
    }
}
