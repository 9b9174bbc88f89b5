// Jitter buffer of one talkback stream (track): the frames of the current sequence in arrival order with their times,
// the codec configuration, and the hooks through which the SLDP player learns that the buffer is ready or released.
package unnamed;

import android.util.Size;

import java.util.ArrayList;

public abstract class StreamBuffer implements MediaStream {
    /** Largest number of frames kept of an audio and of a video stream; older frames are dropped. */
    public final int maxAudioSize;
    public final int maxVideoSize;
    public int connectionId;
    public int sequenceId;
    public int streamId;
    public String mimeType;
    /** The stream's name within the connection (its rendition); sequences of one rendition share it. */
    public String defaultFlag = "";
    /** Set by the first frame; a video sequence starts on a key frame. */
    public boolean started;
    public Size size = new Size(0, 0);
    public MediaBuffer bufferState = MediaBuffer.BUFFERING;
    /** Time of the newest frame, and of the first frame of the sequence. */
    public ScaledTime lastTiming = new ScaledTime();
    public ScaledTime timing = new ScaledTime();
    public byte[] codecConfig;
    /** Server clock (ms) that came with the stream header. */
    public long serverClock;
    /** Frames wanted in the buffer before it counts as ready. */
    public int readyFrames = 1;

    private final ArrayList<Sample> samples = new ArrayList<>();
    private long nextIndex;
    private boolean firstKeyFrame;
    private boolean readyReported;

    public StreamBuffer(int maxAudioSize, int maxVideoSize) {
        this.maxAudioSize = maxAudioSize;
        this.maxVideoSize = maxVideoSize;
    }

    /** Enough of the sequence is buffered to play it. */
    public abstract void onBufferReady();

    /** The sequence was stopped and its frames dropped. */
    public abstract void onBufferRelease();

    public abstract void onSampleAdded(Sample sample);

    public abstract void onConfigReceived(byte[] config);

    /** Whether the sequence opened with a key frame. */
    public boolean isKeyFrame() {
        return this.firstKeyFrame;
    }

    public void setCodecConfig(byte[] config) {
        this.codecConfig = config;
        onConfigReceived(config);
    }

    /** The stream's header (its codec configuration) with the server's clock. */
    public synchronized void onHeaderReceived(byte[] data, long serverClock) {
        this.serverClock = serverClock;
        if (data != null && data.length > 0) {
            setCodecConfig(data);
        }
    }

    /** A video frame at scaledTime (ms); parameterSets marks a key frame. */
    public synchronized void onVideoFrame(long scaledTime, byte[] payload, boolean parameterSets) {
        addSample(payload, new ScaledTime(0, 1000, scaledTime), parameterSets, this.maxVideoSize);
    }

    /** An RTMP video message: decode time and composition offset in ms. */
    public synchronized void writeVideoFrame(int timestamp, int compositionTimeOffset, byte[] data, boolean keyFrame) {
        if (!this.started && !keyFrame) {
            // A sequence can't start on a frame that depends on earlier ones.
            return;
        }
        if (!this.started) {
            onVideoFrame(timestamp, data, true);
            if (this.samples.isEmpty()) {
                return;
            }
            this.samples.set(this.samples.size() - 1, new Sample(data, new ScaledTime(compositionTimeOffset, 1000, timestamp), this.nextIndex - 1, true));
            return;
        }
        addSample(data, new ScaledTime(compositionTimeOffset, 1000, timestamp), keyFrame, this.maxVideoSize);
    }

    /** An RTMP audio message (AAC or MP3 payload) at timestamp ms. */
    public synchronized void writeAudioFrame(byte[] data, int timestamp) {
        addSample(data, new ScaledTime(0, 1000, timestamp), true, this.maxAudioSize);
    }

    private void addSample(byte[] data, ScaledTime time, boolean keyFrame, int maxSize) {
        if (this.bufferState == MediaBuffer.STOP) {
            return;
        }
        if (!this.started) {
            this.started = true;
            this.firstKeyFrame = keyFrame;
            this.timing = time;
        }
        Sample sample = new Sample(data, time, this.nextIndex++, keyFrame);
        this.samples.add(sample);
        while (maxSize > 0 && this.samples.size() > maxSize) {
            this.samples.remove(0);
        }
        this.lastTiming = time;
        onSampleAdded(sample);
        if (!this.readyReported && this.samples.size() >= this.readyFrames) {
            this.readyReported = true;
            this.bufferState = MediaBuffer.PLAY;
            onBufferReady();
        }
    }

    /** The first buffered frame with at least this index, or null. */
    public synchronized Sample nextSample(long index) {
        for (Sample sample : this.samples) {
            if (sample.index >= index) {
                return sample;
            }
        }
        return null;
    }

    /** The audio renderer's name for nextSample: it asks for the frame after the last index it took. */
    public synchronized Sample poll(long index) {
        return nextSample(index);
    }

    /** Drops the frames and the configuration; the next frame starts a new sequence. */
    public synchronized void reset() {
        this.samples.clear();
        this.started = false;
        this.firstKeyFrame = false;
        this.readyReported = false;
        this.codecConfig = null;
        this.bufferState = MediaBuffer.BUFFERING;
    }

    /** Stops the sequence and tells the player. */
    public void release() {
        synchronized (this) {
            this.samples.clear();
            this.bufferState = MediaBuffer.STOP;
        }
        onBufferRelease();
    }

    /** Media time of the newest buffered frame: the end of what is buffered. */
    public final TimeSource mediaTimeSource = new TimeSource() {
        @Override
        public ScaledTime current() {
            return StreamBuffer.this.lastTiming;
        }
    };

    /** Media time of the frame last handed to the renderer (the renderer updates it); the sequence's first frame before that. */
    public final TimeSource renderTimeSource = new TimeSource() {
        @Override
        public ScaledTime current() {
            ScaledTime time = super.current();
            return time != null ? time : StreamBuffer.this.timing;
        }
    };

    /** Media buffered (µs) past the presentation time when the sync started, kept as the target; -1 until then. */
    private long targetLevelUs = -1;

    /**
     * Inferred: how far (s) the frame presented at presentationUs runs ahead of the stream clock (positive: less is
     * buffered past it than when the sync started, so playback should slow down; negative: more is buffered, so it
     * should speed up). The first call takes the buffered amount as the target.
     */
    public synchronized double offsetAt(long presentationUs) {
        long levelUs = this.mediaTimeSource.getEndTime(1000000) - presentationUs;
        if (this.targetLevelUs == -1) {
            this.targetLevelUs = Math.max(levelUs, 0L);
        }
        return (double) (this.targetLevelUs - levelUs) / 1000000d;
    }
}
