/*
 * A Runnable in three modes that share the state of one AudioPlayerV23 and reschedule themselves
 * through its handler. Mode 0 waits for enough buffer and then starts the media track. Mode 1
 * keeps a timestamp-driven render position, updates latency offsets and checks for starvation.
 * Every other mode steers playback speed so frame timestamps follow the clock. Each pass decides
 * its own next delay, and a mode stops only by returning without posting again.
 */
package unnamed;

import android.media.MediaSync;
import android.media.MediaTimestamp;
import android.os.Handler;
import android.util.Log;

public final class PlaybackSyncTask implements Runnable {
    public final byte mode;
    public final AudioPlayerV23 player;

    public PlaybackSyncTask(AudioPlayerV23 player, byte mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                // Waits until enough media is buffered, then starts playback
                PlaybackSyncTask task = this.player.pollTask;
                Handler handler = this.player.handler;
                if (this.player.mediaTrack == null) {
                    // With no media track yet, it retries every 100 ms.
                    handler.postDelayed(task, 100);
                } else {
                    // The gap between the two time sources, both read at scale 1000, is the amount
                    // buffered. Once it reaches bufferingMs the track starts and this task stops
                    // reposting itself.
                    long duration = this.player.videoClock.mediaTimeSource.getTime(1000) - this.player.videoClock.renderTimeSource.getTime(1000);
                    Log.d("PlayerV23", "hasDuration(ms.)=" + duration + " buffering(ms.)=" + this.player.bufferingMs);
                    if (duration >= this.player.bufferingMs) {
                        this.player.mediaTrack.start();
                    } else {
                        handler.postDelayed(task, 100L);
                    }
                }
                return;
            }
            case 1: {
                // Tracks the render position and detects starvation
                MediaSync mediaSync = this.player.mediaSync;
                if (mediaSync != null) {
                    MediaTimestamp timestamp = mediaSync.getTimestamp();
                    // Polls every 100 ms until MediaSync reports a timestamp, then drops to once
                    // per second.
                    long delay = 100;
                    if (timestamp != null) {
                        delay = 1000;
                        // -1 marks no anchor yet, so the first timestamp becomes the zero point.
                        // For example, an anchor of 5,000,000 µs and a later value of 7,500,000 µs
                        // give renderPositionMs 2500.
                        if (this.player.anchorUs == -1) {
                            this.player.anchorUs = timestamp.getAnchorMediaTimeUs();
                        }
                        this.player.renderPositionMs = (timestamp.getAnchorMediaTimeUs() - this.player.anchorUs) / 1000;

                        if (this.player.mediaTrack != null && this.player.videoClock != null) {
                            // The offset is how far the written position of each track runs ahead
                            // of the rendered position.
                            this.player.videoClock.latencyTracker.offset = ((VideoTrack) this.player.mediaTrack).writtenPositionMs - this.player.renderPositionMs;
                        }
                        if (this.player.audioTrack != null && this.player.audioClock != null) {
                            this.player.audioClock.latencyTracker.offset = ((SyncAudioTrack) this.player.audioTrack).writtenPositionMs - this.player.renderPositionMs;
                        }
                        this.player.updateRenderTime();

                        // The value is in milliseconds: rendered position minus wall time elapsed
                        // since startNs. For example, 10,000 rendered against 12,500 elapsed gives
                        // 2500. It is checked only at speed 1, because other speeds make the two
                        // drift apart on purpose.
                        long deltaSec = Math.abs(this.player.renderPositionMs - (this.player.nowNs - this.player.startNs) / 1000000);
                        if (deltaSec > this.player.starvationMs && this.player.speed == 1d) {
                            Log.w("PlayerV23", "verifyStarvation delta = " + deltaSec);
                            Log.w("PlayerV23", "renderPosition: " + this.player.renderPositionMs + " renderRealTime: " + (this.player.nowNs - this.player.startNs) / 1000000);
                            StreamBuffer clock = this.player.audioClock;
                            // The audio clock's stream id is reported when present; otherwise the
                            // video clock's is used.
                            if (clock != null) {
                               ConnectionManager2.INSTANCE.reportStarvation(clock.streamId);
                            } else {
                                clock = this.player.videoClock;
                                if (clock != null) {
                                    ConnectionManager2.INSTANCE.reportStarvation(clock.streamId);
                                }
                            }
                            this.player.setState(1, 1);
                        }
                    }

                    // The status loop continues only while mediaSync is non-null, and it is
                    // reposted even after a starvation report.
                    this.player.handler.postDelayed(this.player.statusTask, delay);
                }
                return;
            }
            default: {
                // Adjusts the playback speed to keep the frames in sync with the clock
                PlaybackSyncTask task = this.player.frameTask;
                Handler handler = this.player.handler;
                MediaSync mediaSync = this.player.mediaSync;
                // jumpBackCount of -1 turns this loop off for good; it is set that way once too
                // many jump-backs occur.
                if (mediaSync != null && this.player.jumpBackCount != -1) {
                    MediaTimestamp timestamp = mediaSync.getTimestamp();
                    int nextFrame = 100;
                    if (timestamp != null) {
                        long presentation = timestamp.getAnchorMediaTimeUs();
                        Log.v("PlayerV23", "frame time " + presentation + " (" + (presentation - this.player.lastFrameTimeUs) + ") speed: " + this.player.speed);
                        int shortDelay = 5;
                        // This branch runs before nextCheckTimeUs is reached or when time went
                        // backwards. A drop of less than 50 ms, or a wait for the check time,
                        // polls again in 1 ms. A larger drop counts as a jump back, counted at
                        // most once per 500 ms. At the fifth recorded jump-back the loop stops
                        // with speed reset to 1.
                        if (presentation < this.player.nextCheckTimeUs || presentation < this.player.lastFrameTimeUs) {
                            if (presentation - this.player.lastFrameTimeUs > -50000L) nextFrame = 1;
                            else {
                                Log.w("PlayerV23", "Player jump back detected");
                                if (this.player.jumpBackCount >= 5) {
                                    this.player.setState(1, 4);
                                    this.player.setSpeed(1f);
                                    this.player.jumpBackCount = -1;
                                    return;
                                }

                                if ((System.nanoTime() - this.player.jumpBackTimeNs) / 1000000 >= 500) {
                                    this.player.jumpBackCount++;
                                    this.player.jumpBackTimeNs = System.nanoTime();
                                }
                            }
                            this.player.lastFrameTimeUs = Math.max(presentation, this.player.lastFrameTimeUs);
                            handler.postDelayed(task, nextFrame);
                            return;
                        }

                        // After 60 s without a new jump-back, the count decays by one.
                        if (this.player.jumpBackCount > 0 && (System.nanoTime() - this.player.jumpBackTimeNs) / 1000000000 >= 60) {
                            this.player.jumpBackCount--;
                            this.player.jumpBackTimeNs = System.nanoTime();
                        }

                        double offset = 0f;
                        double bufferLevel = 0f;
                        if (this.player.mediaTrack != null && this.player.videoClock != null) {
                            offset = this.player.videoClock.offsetAt(presentation);
                            // bufferLevel is the media buffered past the current frame, in
                            // seconds, computed from the end time at scale 1,000,000. The video
                            // clock is preferred; audio-only playback uses the longer 10 ms short
                            // delay.
                            bufferLevel = (double) (this.player.videoClock.mediaTimeSource.getEndTime(1000000) - presentation) / 1000000f;
                        } else {
                            shortDelay = 10;
                            if (this.player.audioTrack != null && this.player.audioClock != null) {
                                offset = this.player.audioClock.offsetAt(presentation);
                                bufferLevel = (double) (this.player.audioClock.mediaTimeSource.getEndTime(1000000) - presentation) / 1000000f;
                            }
                        }

                        this.player.lastFrameTimeUs = presentation;
                        Log.i("PlayerV23", "Buffer level " + bufferLevel + ", offset" + offset);
                        if (this.player.stableCount < 10) {
                            Log.v("PlayerV23", "Time deviation " + offset + "  speed[-2]=" + this.player.previousSpeed + ",[-1]=" + this.player.speed);
                        }

                        // Counts as stable when the offset is under 0.03 in magnitude and the
                        // speed is within 0.01 of 1. After more than 10 stable checks in a row, it
                        // checks only once per second.
                        if (Math.abs(offset) < 0.03 && Math.abs(this.player.speed - 1.0) < 0.01) {
                            this.player.stableCount++;
                            this.player.previousSpeed = 1f;
                            if (this.player.stableCount > 10) {
                                nextFrame = 1000;
                            }
                        } else {
                            long delay = 0L;
                            float speed = 1f;
                            // Worked cases: offset 0.2 gives speed 0.5 and 400 ms; 0.05 gives 0.5
                            // and the short delay; -0.05 gives 1.25 and the short delay; -0.3
                            // gives 1.5 and 450 ms; -0.8 gives 2 and 800 ms. An offset inside
                            // ±0.03 while the speed is not 1 gives speed 1 and 100 ms.
                            if (offset > 0.03) {
                                if (offset > 0.1) {
                                    delay = Math.round(2000.0 * offset);
                                } else delay = shortDelay;
                                speed = 0.5f;
                            } else if (offset < -0.5) {
                                delay = Math.round(-1000.0 * offset);
                                speed = 2f;
                            } else if (offset < -0.1) {
                                delay = Math.round(-1500.0 * offset);
                                speed = 1.5f;
                            } else if (offset < -0.03) {
                                delay = shortDelay;
                                speed = 1.25f;
                            } else delay = 100;

                            // If the speed changed on the previous pass and the offset is now
                            // small, the current speed is kept instead of switching again. This
                            // damps oscillation.
                            if (this.player.previousSpeed != this.player.speed && Math.abs(offset) < 0.1 && speed != 1f) {
                                speed = this.player.speed;
                            }

                            this.player.previousSpeed = this.player.speed;
                            this.player.setSpeed(speed);
                            this.player.stableCount = 0;
                            if (delay > 1000L) delay = 1000L;
                            if (delay != 100L)
                               Log.v("PlayerV23", "Next check in " + delay + " ms");
                            nextFrame = (int) delay;
                        }

                        // Delays under 100 ms become a target in media time, nextCheckTimeUs,
                        // followed by 1 ms polling until frames reach it. For example, 5 ms at
                        // speed 0.5 puts the target 10,000 µs past the last frame.
                        if (nextFrame < 100) {
                            this.player.nextCheckTimeUs = this.player.lastFrameTimeUs + Math.round(nextFrame * 1000 / this.player.speed);
                            nextFrame = 1;
                        } else this.player.nextCheckTimeUs = 0L;
                    }
                    handler.postDelayed(task, nextFrame);
                }
                return;
            }
        }
    }
}
