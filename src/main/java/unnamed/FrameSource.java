package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * The frame buffer of one output role: the encoders append their encoded frames, and each
 * sender (NDI, SRT, WebRTC, the recorder) reads them at its own pace by offset. Every frame gets
 * the next offset on entry; a reader asks for the first frame at or after the offset one past the
 * last frame it took, and gets null while none has arrived yet. A reader that joins starts at
 * joinOffset(), the frame being captured when it joins, so it gets no frame from before. Only the
 * newest frames are kept, so a reader that falls behind resumes at the oldest one still buffered.
 */
public final class FrameSource implements StreamListener {
    /** Frames kept: several seconds of video and audio at usual rates. */
    public static final int CAPACITY = 512;

    private final ArrayDeque<VideoFrame> frames = new ArrayDeque<>();
    private long nextOffset;
    private long videoFrames;
    private long audioFrames;

    /** The video stream config built from the encoder's output format; null until it changed. */
    public CacheKey outputFormat;

    /** Set by the codec configurer for this role. */
    public int index;

    /** The buffering timeout the streamer's builder gave this role's output, in milliseconds (SinkConfigurer). */
    public int bufferTimeoutMs;

    /** Appends the frame, giving it the next offset; the oldest frame goes when full. */
    public synchronized void submit(VideoFrame frame) {
        frame.bufferOffset = this.nextOffset++;
        frame.frameIndex = frame.trackType == 1 ? this.videoFrames++ : this.audioFrames++;
        this.frames.addLast(frame);
        while (this.frames.size() > CAPACITY) {
            this.frames.removeFirst();
        }
    }

    /** The offset a reader that joins starts at: the frame being captured now, the next to come. */
    public synchronized long joinOffset() {
        return this.nextOffset;
    }

    public void push(VideoFrame frame) {
        submit(frame);
    }

    /** The first buffered frame whose offset is at least offset, or null when there is none yet. */
    public synchronized VideoFrame getFrame(long offset) {
        VideoFrame first = this.frames.peekFirst();
        if (first == null) {
            return null;
        }
        long index = offset - first.bufferOffset;
        if (index <= 0) {
            return first;
        }
        if (index >= this.frames.size()) {
            return null;
        }
        // Offsets are consecutive, so the frame sits index places from the head.
        Iterator<VideoFrame> it = this.frames.iterator();
        VideoFrame frame = null;
        for (long i = 0; i <= index; i++) {
            frame = it.next();
        }
        return frame;
    }

    public VideoFrame nextFrame(long offset) {
        return getFrame(offset);
    }

    public VideoFrame readFrame(long offset) {
        return getFrame(offset);
    }

    /** The output's frame rate, set with its encoder; 0 while unknown. */
    public float frameRate;

    /** The audio stream config of this output, set when its audio encoder's format is known. */
    public AudioConfig audioConfig;
}
