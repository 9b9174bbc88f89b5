/*
 * A BiConsumer that turns one encoded video buffer into a VideoFrame and pushes it to the frame
 * source. When injectSei is set, it also builds an SEI NAL unit carrying a time code. The time
 * code comes from the presentation time plus the renderer's configured offset, and it is laid out
 * for H.264 when the mime type is video/avc and in a second, two-byte-header layout otherwise.
 * Before the push, the frame's time is rebased onto System.nanoTime using the shared pool's last
 * presentation time.
 */
package unnamed;

import android.media.MediaCodec;
import android.util.Log;

import java.util.function.BiConsumer;

public final class SeiSampleWriter implements BiConsumer {
    public final VideoEncoderCallback track;
    public final boolean injectSei;
    public final MediaCodec.BufferInfo bufferInfo;
    public final byte[] payload;

    public SeiSampleWriter(VideoEncoderCallback track, boolean injectSei, MediaCodec.BufferInfo bufferInfo, byte[] payload) {
        this.track = track;
        this.injectSei = injectSei;
        this.bufferInfo = bufferInfo;
        this.payload = payload;
    }

    @Override
    public final void accept(Object stream, Object frameSource) {
        ThreadRole encodedStream = (ThreadRole) stream;
        FrameSource source = (FrameSource) frameSource;
        FramePool pool = this.track.pool;
        VideoStreamBase owner = this.track.owner;
        VideoFrame frame;
        if (this.injectSei) {
            ImageRenderer config = owner.imageRenderer;
            long presentationUs = this.bufferInfo.presentationTimeUs;
            float frameRate = config.frameRate;
            boolean isAvc = "video/avc".equals(this.track.mimeType);
            long offsetMs = config.offset.offsetMs;
            byte[] sei;
            if (isAvc) {
                long timeMs = presentationUs / 1000L + offsetMs;
                byte[] buffer = new byte[100];
                // The H.264 NAL header uses forbidden bit 0, nal_ref_idc 0 and type 6 (SEI). It is
                // followed by payload type 1 and a placeholder size byte whose position sizeOffset
                // records, so writePayloadSize can fill it in later.
                BitWriter writer = new BitWriter(null, buffer);
                try {
                    writer.writeBit(0);
                    writer.writeBits(0L, 2);
                    writer.writeBits(6L, 5);
                    writer.writeBits(1L, 8);
                    writer.sizeOffset = writer.bytePos;
                    writer.writeBits(0L, 8);
                    writer.writeBits(0L, 4);
                    writer.writeBit(1);
                    writer.writeBits(0L, 2);
                    writer.writeBit(1);
                    writer.writeBits(0L, 5);
                    writer.writeBit(1);
                    writer.writeBit(0);
                    writer.writeBit(0);
                    // timecode: frames, seconds, minutes, hours
                    long frames = timeMs % 1000L * (int) frameRate / 1000L;
                    int daySeconds = (int) (timeMs / 1000L % 86400L);
                    int hours = daySeconds / 3600;
                    int minutes = daySeconds / 60 % 60;
                    int seconds = daySeconds % 60;
                    writer.writeBits(frames, 8);
                    writer.writeBits(seconds, 6);
                    writer.writeBits(minutes, 6);
                    writer.writeBits(hours, 5);
                    // parsedCount zero bits are appended as the time-offset field; when it is
                    // zero, none are written.
                    int timeOffsetBits = config.parsedCount;
                    if (timeOffsetBits > 0) {
                        writer.writeBits(0L, timeOffsetBits);
                    }
                    writer.writePayloadSize();
                    // pad to a byte boundary before the trailing bits
                    if (writer.bitPos != 0) {
                        writer.writeBit(1);
                        int bitPos = writer.bitPos;
                        if (bitPos != 0) {
                            writer.writeBits(0L, 8 - bitPos);
                        }
                    }
                    writer.writeBits(128L, 8);
                    // The buffer is trimmed to the bytes written, rounding a partial byte up. A
                    // write failure is logged and leaves sei null.
                    sei = ArrayHelpers.copyOf(buffer, (writer.bytePos * 8 + writer.bitPos + 7) / 8);
                } catch (BitWriterException e) {
                    Log.e("SeiGenerator", Log.getStackTraceString(e));
                    sei = null;
                }
            } else {
                long timeMs = presentationUs / 1000L + offsetMs;
                byte[] buffer = new byte[100];
                BitWriter writer = new BitWriter(null, buffer);
                try {
                    // This layout uses a 16-bit header of 1, 6, 6 and 3 bits with type 39, then
                    // the payload type byte and a size placeholder. In the time code, frames take
                    // 9 bits instead of 8.
                    writer.writeBit(0);
                    writer.writeBits(39L, 6);
                    writer.writeBits(0L, 6);
                    writer.writeBits(1L, 3);
                    writer.writeBits(-120L, 8);
                    writer.sizeOffset = writer.bytePos;
                    writer.writeBits(0L, 8);
                    writer.writeBits(1L, 2);
                    writer.writeBit(1);
                    writer.writeBit(1);
                    writer.writeBits(0L, 5);
                    writer.writeBit(1);
                    writer.writeBit(0);
                    writer.writeBit(0);
                    // timecode: frames, seconds, minutes, hours
                    long frames = timeMs % 1000L * (int) frameRate / 1000L;
                    int daySeconds = (int) (timeMs / 1000L % 86400L);
                    int hours = daySeconds / 3600;
                    int minutes = daySeconds / 60 % 60;
                    int seconds = daySeconds % 60;
                    writer.writeBits(frames, 9);
                    writer.writeBits(seconds, 6);
                    writer.writeBits(minutes, 6);
                    writer.writeBits(hours, 5);
                    writer.writeBits(0L, 5);
                    writer.writePayloadSize();
                    // pad to a byte boundary before the trailing bits
                    if (writer.bitPos != 0) {
                        writer.writeBit(1);
                        int bitPos = writer.bitPos;
                        if (bitPos != 0) {
                            writer.writeBits(0L, 8 - bitPos);
                        }
                    }
                    writer.writeBits(128L, 8);
                    sei = ArrayHelpers.copyOf(buffer, (writer.bytePos * 8 + writer.bitPos + 7) / 8);
                } catch (BitWriterException e) {
                    Log.e("SeiGenerator", Log.getStackTraceString(e));
                    sei = null;
                }
            }
            frame = new VideoFrame(this.track.frameIndex, 1, this.track.mimeType, this.payload);
            // An SEI-carrying frame is marked discardable and holds the SEI bytes in
            // scratchBuffer. This happens even when generation failed and sei is null.
            frame.discardable = true;
            frame.scratchBuffer = sei;
        } else {
            frame = new VideoFrame(this.track.frameIndex, 1, this.track.mimeType, this.payload);
        }
        long ts = this.bufferInfo.presentationTimeUs;
        owner.getClass();
        // rebase onto the system clock, restarting on large jumps
        long dt = ts - pool.lastPresentationUs;
        // The first frame, or a jump of more than 250 ms between presentation times, restarts the
        // timeline at the current system time in microseconds. Otherwise the timeline advances by
        // the presentation delta. For example, 1,000,000 followed by 1,033,333 adds 33,333 µs.
        if (pool.currentTimeUs == 0L || Math.abs(dt) > 250000L) {
            pool.currentTimeUs = System.nanoTime() / 1000;
            dt = 0L;
        }
        long timeUs = pool.currentTimeUs + dt;
        pool.currentTimeUs = timeUs;
        pool.lastPresentationUs = ts;
        frame.sequenceNumber = timeUs;
        frame.flags = bufferInfo.flags;
        source.push(frame);
    }
}
