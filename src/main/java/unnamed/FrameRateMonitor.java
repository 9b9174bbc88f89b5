/*
 * Base for adaptive monitors that record samples and choose a camera fps range for the video
 * encoder. create() builds one of three subclasses by mode and seeds its minimum fps, running
 * flag, fixed range and camera profile. start() resets both sample lists and schedules a timer
 * with a task built from this monitor. recordFrame() logs each reported value and, while running,
 * calls adjustRate(), which snaps a scaled rate to the nearest range in the profile and pushes it
 * to the encoder. applyRange() returns to the fixed range, or to the 30/30 default.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Timer;

public abstract class FrameRateMonitor {
    /**
     * Holds TimeSample entries in time order. start() seeds a first sample with zero counters to
     * act as the baseline.
     */
    public final ArrayList samples = new ArrayList();
    public final ArrayList frameEvents = new ArrayList();
    public final HashMap rangeCache = new HashMap();
    public StreamerBase listener;
    public Timer timer;
    public int minFps;
    public int targetFps;
    public double targetRate = 30.0d;
    public CameraInfo profile;
    public boolean running;
    public int frameCount;
    /**
     * Fixed range set by create(). Null means the 30/30 default is used.
     */
    public GridPosition fpsRange = null;
    /**
     * Range most recently applied. adjustRate() compares against it to skip repeat encoder
     * updates.
     */
    public GridPosition currentRange = new GridPosition(30, 30);
    public double currentRate;
    public final HashSet observers = new HashSet();
    public final TickerTask ticker = new TickerTask(this, (byte) 6);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Sum of both sample counters gained since the newest sample older than sinceTime.
    public final long getFrameDuration(long sinceTime) {
        ArrayList samples = this.samples;
        TimeSample last = (TimeSample) CollectionHelpers.last(samples);
        // Scans from newest to oldest and returns 0 when no sample is older than sinceTime.
        // Example: last (500, 200) and earlier (100, 50) give 400 + 150 = 550.
        for (int i = samples.size() - 1; i >= 0; i--) {
            if (((TimeSample) samples.get(i)).timestamp < sinceTime) {
                TimeSample earlier = (TimeSample) samples.get(i);
                long secondaryDelta = last.secondary - earlier.secondary;
                return last.primary - earlier.primary + secondaryDelta;
            }
        }
        return 0L;
    }

    public abstract void onFrameUpdate(long timestamp, long receivedTime);

    public final void recordFrame(long presentationTime) {
        FrameSample frameSample = new FrameSample(System.currentTimeMillis(), presentationTime);
        this.frameEvents.add(frameSample);
        // Rate adaptation happens only for monitors created with running set to true.
        if (this.running) {
            adjustRate(presentationTime);
        }
        this.listener.setVideoBitrate((int) presentationTime);
        this.frameCount = (int) presentationTime;
        Object[] args = {Long.valueOf(presentationTime)};
        LoggerHolder.INSTANCE.getClass();
        ByteTagged.logInfo(args);
    }

    public long getStartDelayMs() {
        return 1000L;
    }

    public long getPeriodMs() {
        return 500L;
    }

    public final void applyRange() {
        GridPosition range;
        // A zero frameCount means nothing has been reported, so the range reset is skipped.
        if (this.frameCount == 0) {
            return;
        }
        this.frameCount = this.targetFps;
        if (this.fpsRange == null) {
            range = new GridPosition(30, 30);
            this.targetRate = 30.0d;
        } else {
            // The fixed range's row becomes the target rate; for example, row 25 gives 25.0.
            this.targetRate = this.fpsRange.row * 1.0d;
            range = this.fpsRange;
        }
        this.currentRange = range;
        this.currentRate = this.targetRate;
        restartTimer();
        this.listener.setVideoBitrate(this.targetFps);
    }

    public final void restartTimer() {
        // A subclass can return 0 for either the delay or the period to turn the timer off. The
        // defaults are a 1000 ms delay and a 500 ms period.
        if (getStartDelayMs() == 0 || getPeriodMs() == 0) {
            return;
        }
        Timer timer = this.timer;
        if (timer != null) {
            // Cancels the old timer and clears pending main-thread callbacks first, so only one
            // schedule is active after a restart.
            timer.cancel();
            this.timer = null;
        }
        this.mainHandler.removeCallbacksAndMessages(null);
        Timer timer2 = new Timer();
        this.timer = timer2;
        timer2.schedule(new TimerTaskImpl(this), getStartDelayMs(), getPeriodMs());
    }

    public void start(StreamerBase listener, int initialBitrate) {
        this.listener = listener;
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList samples = this.samples;
        samples.clear();
        samples.add(new TimeSample(currentTimeMillis, 0L, 0L));
        ArrayList frameEvents = this.frameEvents;
        frameEvents.clear();
        frameEvents.add(new FrameSample(currentTimeMillis, initialBitrate));
        this.frameCount = initialBitrate;
        if (this.fpsRange != null) {
            this.targetRate = this.fpsRange.row * 1.0d;
        }
        this.currentRate = this.targetRate;
        restartTimer();
    }

    public final void adjustRate(long durationMs) {
        CameraInfo profile = this.profile;
        if (profile == null || profile.fpsRanges.isEmpty()) {
            return;
        }
        // Compares the reported value with targetFps. Below a ratio of 0.5, the rate drops to a
        // multiple of 5, with a floor of 15. Example: targetRate 30 and ratio 0.4 give
        // floor(30*0.4*2/5)*5 = floor(4.8)*5 = 20. At a ratio of 0.5 or more, targetRate is kept.
        double ratio = (durationMs * 1.0d) / this.targetFps;
        double d = this.targetRate;
        if (ratio < 0.5d) {
            d = Math.max(15.0d, Math.floor(d * ratio * 2.0d / 5.0d) * 5.0d);
        }
        // A change of less than 1 fps from the last applied rate leaves everything as it is.
        if (Math.abs(d - this.currentRate) < 1.0d) {
            return;
        }
        this.currentRate = d;
        float target = Math.round(d);
        GridPosition gridPosition = null;
        float f = 1.0E10f;
        // Pick the range closest to the target rate.
        for (Object item : profile.fpsRanges) {
            GridPosition gridPosition2 = (GridPosition) item;
            // Distance is the column gap plus the squared row gap. A distance below 0.01 counts as
            // an exact match and ends the search early.
            float rowDiff = gridPosition2.row - target;
            float abs = Math.abs(gridPosition2.column - target) + rowDiff * rowDiff;
            if (abs < f) {
                if (abs < 0.01f) {
                    gridPosition = gridPosition2;
                    break;
                } else {
                    gridPosition = gridPosition2;
                    f = abs;
                }
            }
        }
        // Reached only when every distance was at least 1e10, or the list had no ranges. The 0/0
        // range is then applied like any other.
        if (gridPosition == null) {
            gridPosition = new GridPosition(0, 0);
        }
        int column = gridPosition.column;
        int row = gridPosition.row;
        GridPosition gridPosition3 = this.currentRange;
        // Skips the encoder call when the chosen range equals the current one.
        if (row == gridPosition3.row && column == gridPosition3.column) {
            return;
        }
        Object[] args = new Object[0];
        LoggerHolder.INSTANCE.getClass();
        ByteTagged.logInfo(args);
        VideoStreamBase videoStreamBase = this.listener.videoEncoder;
        // The range is recorded as current even when no encoder is attached.
        if (videoStreamBase != null) {
            videoStreamBase.setFpsRange(gridPosition);
        }
        this.currentRange = gridPosition;
    }

    public static FrameRateMonitor create(int minFps, CameraInfo profile, int mode, boolean running, GridPosition fpsRange) {
        FrameRateMonitor frameRateMonitor;
        // Modes 1, 2 and 3 select the subclass. Any other mode returns null with nothing
        // configured.
        if (mode == 1) {
            frameRateMonitor = new BitrateController();
        } else if (mode != 2) {
            frameRateMonitor = mode != 3 ? null : new HybridRateMonitor();
        } else {
            frameRateMonitor = new StepRateMonitor();
        }
        if (frameRateMonitor != null) {
            frameRateMonitor.minFps = minFps;
            frameRateMonitor.running = running;
            frameRateMonitor.fpsRange = fpsRange;
            // A null profile leaves the field unset, and adjustRate() then returns early.
            if (profile != null) {
                frameRateMonitor.profile = profile;
            }
        }
        return frameRateMonitor;
    }
}
