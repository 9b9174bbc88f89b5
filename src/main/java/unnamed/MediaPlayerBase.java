/*
 * Base for a player that hands stream buffers to separate audio and video renderer threads and
 * reports state changes to a host. runAndWait() clears the handler's queue, posts a task and
 * blocks until that task finishes; release() uses it. startPlayback() configures the audio
 * renderer from the current buffer and player fields, then starts it. The stop methods interrupt
 * and join each renderer thread, and setPlaybackState() logs the new state and posts it to the
 * host's handler.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class MediaPlayerBase {
    public int requestedState = 1;
    public int playbackState = 1;
    public int width = 1000;
    public int height = 1000;
    public int maxWidth = 3840;
    public int maxHeight = 2160;
    /**
     * Set to -1 while no update has been timed; updateTimestamps() sets it once.
     */
    public long firstFrameNanos = -1;
    /**
     * Passed to the audio renderer as its last timestamp.
     */
    public long seekPositionUs = -1;
    public ConnectionCallbacks playerHost;
    public AudioTrack audioTrack;
    public AudioRendererBase audioRenderer;
    public VideoRenderer videoRenderer;
    public SldpStreamBuffer sequence;
    public SldpStreamBuffer currentSequence;
    public long lastUpdateNanos;
    public byte audioChannels;
    public boolean passthrough;
    public byte bitDepth;
    public final Handler handler;

    public MediaPlayerBase(Handler handler) {
        // A handler is required, and null is rejected before any field is set.
        if (handler == null) {
            ThrowUtils.throwIllegalArgument();
            throw null;
        }
        this.handler = handler;
    }

    public final void startPlayback() {
        // currentSequence and audioRenderer must already be set, because both are used without
        // null checks.
        SldpStreamBuffer srcDecoder = this.currentSequence;
        SequenceHeader sh = srcDecoder.format;
        // Without a parsed sequence header, playback fails with state 4 and status 2, which are
        // logged as FAILED and CODEC_ERROR.
        if (sh == null) {
            setPlaybackState(4, 2, "Can't parse audio sequence header");
            return;
        }
        AudioRendererBase audioRenderer = this.audioRenderer;
        audioRenderer.listener = this;
        audioRenderer.queue = srcDecoder;
        audioRenderer.format = sh;
        audioRenderer.lastTimestamp = this.seekPositionUs;
        // Player fields are copied onto the renderer before createDecoder(); width is passed as
        // the renderer's cacheMillis.
        audioRenderer.cacheMillis = this.width;
        audioRenderer.usage = this.audioChannels;
        audioRenderer.contentType = this.passthrough;
        audioRenderer.capturePolicy = this.bitDepth;
        try {
            audioRenderer.createDecoder();
            this.audioRenderer.start();
        } catch (Exception e) {
            Log.e("Player", Log.getStackTraceString(e));
            setPlaybackState(4, 2, e.getMessage());
        }
    }

    public void onReady() {
    }

    public void release() {
        runAndWait(new TaskRunnable(this, (byte) 14));
    }

    public final void runAndWait(Runnable command) {
        Log.v("Player", "release");
        Handler handler = this.handler;
        // Drops every pending callback and message first, so the posted task is next in the queue
        // rather than behind queued work.
        handler.removeCallbacksAndMessages(null);
        Log.v("Player", "post release Runnable");
        FutureTask futureTask = new FutureTask(command, null);
        handler.post(futureTask);
        try {
            // Blocks until the task has run. It must not be called on the handler's own thread,
            // because the task would then wait behind this call.
            futureTask.get();
            Log.v("Player", "release Runnable completed");
        } catch (InterruptedException e) {
            Log.w("Player", "interrupted while waiting for release Runnable");
            // Restores the interrupt flag so that callers still see the interruption.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            Log.e("Player", Log.getStackTraceString(e));
        }
    }

    public abstract void onSequenceChanged(SldpStreamBuffer sequence);

    public abstract void onSequenceLoaded(SldpStreamBuffer sequence);

    public abstract void onSpeedChange(int updateRate);

    public final void stopAudioRenderer() {
        AudioRendererBase renderer = this.audioRenderer;
        if (renderer != null) {
            Log.v("Player", "stop audioRenderer");
            try {
                renderer.interrupt();
                // Interrupting and then joining waits for the renderer thread to exit. The field
                // is cleared in finally, even if the wait itself is interrupted.
                renderer.join();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            } finally {
                this.audioRenderer = null;
            }
            Log.v("Player", "audioRenderer stopped");
        }
    }

    public final void stopVideoRenderer() {
        VideoRenderer videoRenderer = this.videoRenderer;
        if (videoRenderer != null) {
            Log.v("Player", "stop videoRenderer");
            try {
                videoRenderer.interrupt();
                videoRenderer.join();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            } finally {
                this.videoRenderer = null;
            }
            Log.v("Player", "videoRenderer stopped");
        }
    }

    public final void updateTimestamps() {
        // The first update time is recorded only once, while lastUpdateNanos moves on every call.
        if (this.firstFrameNanos == -1) {
            this.firstFrameNanos = System.nanoTime();
        }
        this.lastUpdateNanos = System.nanoTime();
    }

    public abstract void onPositionUpdate(int percent);

    public final void setPlaybackState(int state, int status, String info) {
        String s;
        StringBuilder builder = new StringBuilder("onPlaybackStateChanged: state=")
                .append(state == 1 ? "BUFFERING" : state == 2 ? "PLAYING" : state == 3 ? "UPDATING_VIDEO" : state == 4 ? "FAILED" : "null")
                .append(" status=");
        if (status == 1) {
            s = "SUCCESS";
        } else if (status == 2) {
            s = "CODEC_ERROR";
        } else if (status == 3) {
            s = "NO_DATA";
        } else
            s = status == 4 ? "STEADY_UNSUPPORTED" : "null";

        Log.d("Player", builder.append(s).toString());
        ConnectionCallbacks connectionCallbacks = this.playerHost;
        // With no host or no host handler, only the log line is written and playbackState stays
        // unchanged.
        if (connectionCallbacks == null || connectionCallbacks.handler == null) {
            return;
        }
        // The host is notified asynchronously on its own handler, and playbackState is updated
        // right after the post.
        connectionCallbacks.handler.post(new be3(this, state, status, info));
        this.playbackState = state;
    }

    public final void notifyStatus(int state, int status) {
        // Reports the state with an empty info string.
        setPlaybackState(state, status, "");
    }
}
