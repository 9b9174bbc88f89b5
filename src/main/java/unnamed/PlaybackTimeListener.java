/*
 * On each TimeAnimator tick, advances the Player's position, then refreshes its timeline and
 * notifies its listeners. In playback state 1 the position comes from the audio track's head
 * position; otherwise it is the animator's total time. Any exception is logged and passed to
 * reportError with codes 4 and 2.
 */
package unnamed;

import android.animation.TimeAnimator;
import android.media.AudioTrack;
import android.util.Log;

// 定期获取播放位置
public final class PlaybackTimeListener implements TimeAnimator.TimeListener {
    public final Player player;

    public PlaybackTimeListener(Player player) {
        this.player = player;
    }

    // TimeListener.onTimeUpdate
    @Override
    public final void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
        Player player = this.player;
        try {
            if (player.playbackState == 1) {
                var r = player.renderer;
                if (r == null) {
                    return;
                }
                // The renderer must be an AudioTrackOutput, or the cast throws and is reported
                // below.
                AudioTrackOutput output = (AudioTrackOutput) r;
                AudioTrack track = output.audioTrack;
                long pos;
                if (track == null) {
                    pos = -1L;
                } else {
                    // Converts frames to milliseconds. For example, 96000 frames at 48000 Hz give
                    // 2000 ms; 1000L makes the multiplication long before the division.
                    pos = track.getPlaybackHeadPosition() * 1000L / output.sampleRate;
                }
                // Without a track the tick ends here, skipping the timeline update and listener
                // notification.
                if (pos == -1L) {
                    return;
                }
                player.updatePosition(pos);
                player.positionMs = pos;
            } else {
                // Outside state 1, the animator's elapsed time since start becomes the position.
                player.updatePosition(totalTime);
            }
            player.updateTimeline();
            player.notifyListeners();
        } catch (Exception e) {
            var s = Log.getStackTraceString(e);
            Log.e("PlayerV16", s);
            player.reportError(4, 2, e.getMessage());
        }
    }
}
