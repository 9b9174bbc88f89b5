package unnamed;

import java.util.ArrayList;

/**
 * Lowers the bitrate after repeated frame drops and raises it after a quiet minute. With a maximum
 * of 4000000, one step down from 2000000 gives 2000000*1000/1414 = 1414427. One step up gives
 * 1414427*1415/1000 = 2001414, which ends slightly above the starting value.
 */
public final class BitrateController extends FrameRateMonitor {

    public int threshold;

    @Override
    public final void onFrameUpdate(long droppedVideoFrames, long droppedAudioFrames) {
        // Times are wall-clock milliseconds, the same base as the stored sample times.
        long now = System.currentTimeMillis();
        ArrayList samples = this.samples;
        TimeSample pendingSample = (TimeSample) UiHelpers.lastElement(samples);
        ArrayList frameEvents = this.frameEvents;
        FrameSample lastSample = (FrameSample) UiHelpers.lastElement(frameEvents);
        long timeShift = lastSample.time;
        long bitrate = lastSample.bitrate;
        // latest of the last bitrate change and the last drop counter snapshot
        long minTS = Math.max(timeShift, pendingSample.time);

        long targetFps;
        if (pendingSample.videoDropCount == droppedVideoFrames &&
                pendingSample.audioDropCount == droppedAudioFrames) {
            // drop counters haven't changed since the last snapshot
            FrameSample firstSample = frameEvents == null || frameEvents.isEmpty() ? null : (FrameSample) frameEvents.get(0);
            long bitrate1 = firstSample.bitrate;
            if (bitrate != bitrate1 && now - minTS >= 60000L) {
                // bitrate differs from the initial one and no drops for a minute: step it up, capped at the maximum
                targetFps = bitrate * 1415L / 1000L;
                // The step up never exceeds the maximum set in start.
                targetFps = Math.min(this.targetFps, targetFps);
                recordFrame(targetFps);
            }
        } else {
            // drop counters have changed
            LoggerHolder.INSTANCE.getClass();
            ByteTagged.logInfo(new Object[0]);
            // store drop counters snapshot
            samples.add(new TimeSample(now, droppedVideoFrames, droppedAudioFrames));

            if (bitrate <= threshold) {
                // already at the minimum of a quarter of the maximum bitrate
            } else if (now - timeShift < 1500L) {
                // at least 1.5 sec after bitrate change
            } else if (getFrameDuration(Math.max(timeShift + 1500L, now - 10000L)) < 4L) {
                // fewer than 4 drop events in the last 10 seconds
            } else {
                // there were at least 4 drop events in the last 10 seconds
                targetFps = bitrate * 1000L / 1414L;
                // min bitrate is a quarter of the maximum
                targetFps = Math.max(threshold, targetFps);
                recordFrame(targetFps);
            }
        }
    }

    @Override
    public final void start(StreamerBase streamer, int fileFormat) {
        // fileFormat is the maximum bitrate, and the floor is a quarter of it by integer division.
        // For example, 2000000 gives a threshold of 500000. Both are set before super.start runs.
        this.targetFps = fileFormat;

        this.threshold = fileFormat / 4;

        super.start(streamer, fileFormat);
    }
}
