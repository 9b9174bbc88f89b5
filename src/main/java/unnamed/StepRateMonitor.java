// Adaptive bitrate mode 2 ("ladder ascend") of the stream conditioner: on repeated frame drops the bitrate falls to the
// floor at once, then climbs back a rung at a time while the connections stay clean.
package unnamed;

import java.util.ArrayList;

/**
 * The floor is a quarter of the maximum and a rung an eighth of it: with a maximum of 4000000 a fall goes to
 * 1000000 and each quiet 15 seconds add 500000 until 4000000 is reached again (six rungs).
 */
public class StepRateMonitor extends FrameRateMonitor {
    /** Time without new drops before the next rung up. */
    public static final long CLIMB_DELAY_MS = 15000L;
    /** No new step down sooner than this after a change, so the new bitrate gets time to show. */
    public static final long SETTLE_MS = 1500L;
    /** Drop events in the last WINDOW_MS that count as trouble. */
    public static final long TROUBLE_DROPS = 4L;
    public static final long WINDOW_MS = 10000L;

    public int threshold;
    public int rung;

    @Override
    public final void onFrameUpdate(long droppedVideoFrames, long droppedAudioFrames) {
        long now = System.currentTimeMillis();
        ArrayList samples = this.samples;
        TimeSample pendingSample = (TimeSample) CollectionHelpers.last(samples);
        FrameSample lastSample = (FrameSample) CollectionHelpers.last(this.frameEvents);
        long changeTime = lastSample.time;
        long bitrate = lastSample.bitrate;
        if (pendingSample.videoDropCount == droppedVideoFrames && pendingSample.audioDropCount == droppedAudioFrames) {
            // No drop since the last snapshot: one rung up once the last change and the last drop are old enough.
            long quietSince = Math.max(changeTime, pendingSample.time);
            if (bitrate < this.targetFps && now - quietSince >= CLIMB_DELAY_MS) {
                recordFrame(Math.min((long) this.targetFps, bitrate + this.rung));
            }
            return;
        }
        LoggerHolder.INSTANCE.getClass();
        ByteTagged.info(new Object[0]);
        samples.add(new TimeSample(now, droppedVideoFrames, droppedAudioFrames));
        if (bitrate <= this.threshold || now - changeTime < SETTLE_MS) {
            return;
        }
        if (getFrameDuration(Math.max(changeTime + SETTLE_MS, now - WINDOW_MS)) < TROUBLE_DROPS) {
            return;
        }
        recordFrame(Math.max((long) this.threshold, stepDown(bitrate)));
    }

    /** The bitrate after trouble: the floor. */
    public long stepDown(long bitrate) {
        return this.threshold;
    }

    @Override
    public final void start(StreamerBase streamer, int maxBitrate) {
        this.targetFps = maxBitrate;
        this.threshold = maxBitrate / 4;
        this.rung = Math.max(1, maxBitrate / 8);
        super.start(streamer, maxBitrate);
    }
}
