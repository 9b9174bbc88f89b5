/*
 * Decodes the samples of an SldpStreamBuffer on its own thread through a MediaCodec that renders
 * onto a Surface, and can switch to a next buffer at a matching timestamp. The codec must be set
 * up by configureCodec before run starts, since each pass uses it. Each pass drains ready output
 * frames, fetches the next sample into pendingSample, waits for an input buffer, checks for a
 * switch and submits the sample; subclasses supply onBufferSubmitted. An IllegalStateException
 * ends the loop with state 4 and an interrupt ends it quietly; either way, release cancels the
 * buffers and frees the codec.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

public abstract class VideoRenderer extends Thread
{
    private static final String kTag = "VideoRendererBase";

    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public Surface surface;
    public SldpStreamBuffer currentBuffer;
    public SldpStreamBuffer nextBuffer;
    public long nextIndex;
    public Sample pendingSample;
    public boolean adaptivePlayback;
    public MediaCodec codec;
    public SequenceHeader format;
    /**
     * Largest frame size the decoder is set up for, starting at 3840 by 2160; configureCodec only
     * raises it.
     */
    public int maxWidth = 0xF00;
    public int maxHeight = 0x870;
    public MediaPlayerBase listener;

    /**
     * State changes are posted through the listener's handler so they run on that handler's
     * thread; with no listener or handler, only the log entry remains.
     */
    public final void notifyState(int state)
    {
        Log.d(kTag, "onVideoRenderStateChanged: state=".concat(StringFormatter.renderStateName(state)));
        final MediaPlayerBase listener = this.listener;
        if(listener != null)
        {
            final Handler handler = listener.handler;
            if(handler != null)
            {
                handler.post(new StateRunnable(this, state, (byte)3));
            }
        }
    }

    public final void configureCodec() throws IOException
    {
        final SequenceHeader f = format;
        int maxWidth = f.width;
        int maxHeight = f.height;
        // Each dimension becomes the larger of the header's value and the stored maximum, and the
        // stored maximum keeps the larger one: a 1920 by 1080 stream still configures 3840 by
        // 2160.
        if(maxWidth > this.maxWidth)
        {
            this.maxWidth = maxWidth;
        }
        else
        {
            maxWidth = this.maxWidth;
        }
        if(maxHeight > this.maxHeight)
        {
            this.maxHeight = maxHeight;
        }
        else
        {
            maxHeight = this.maxHeight;
        }

        final String mime = f.mimeType;
        MediaFormat format = MediaFormat.createVideoFormat(
                mime,
                maxWidth,
                maxHeight);
        f.applyTo(format);

        // Declaring the maximum size lets an adaptive decoder accept larger frames later without
        // reconfiguring.
        format.setInteger(MediaFormat.KEY_MAX_WIDTH, this.maxWidth);
        format.setInteger(MediaFormat.KEY_MAX_HEIGHT, this.maxHeight);

        int size;
        int minCompressionRatio = 4;
        // The input buffer size is the raw frame size times 3/2, divided by a minimum compression
        // ratio; an unlisted mime type throws.
        switch(mime)
        {
        default:
            throw new RuntimeException();

        case MediaFormat.MIMETYPE_VIDEO_HEVC:
        case MediaFormat.MIMETYPE_VIDEO_VP9:
        case MediaFormat.MIMETYPE_VIDEO_AV1:
            // HEVC, VP9 and AV1 keep ratio 4: 8294400 times 3 over 8 gives 3110400 bytes.
            size = this.maxWidth * this.maxHeight;
            break;

        case MediaFormat.MIMETYPE_VIDEO_VP8:
            size = this.maxWidth * this.maxHeight;
            minCompressionRatio = 2;
            break;

        case MediaFormat.MIMETYPE_VIDEO_AVC:
            // AVC counts whole 16 by 16 macroblocks: 3840 by 2160 gives 240 times 135 times 256,
            // which is 8294400, then times 3 over 4 gives 6220800 bytes.
            int w16 = (this.maxWidth + 15) / 16;
            int h16 = (this.maxHeight + 15) / 16;
            size = h16 * w16 * 256;
            minCompressionRatio = 2;
            break;
        }
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, size * 3 / (minCompressionRatio * 2));
        Log.d(kTag, "Expect max video: " + new Size(this.maxWidth, this.maxHeight));

        Log.d(kTag, format.toString());
        String decoderName;
        {
            final MediaFormat fixme = format;
            MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            // The platform list picks a decoder for the full format; if none matches, a default
            // decoder for the mime type is created instead.
            decoderName = codecList.findDecoderForFormat(fixme);
        }

        if(decoderName == null)
        {
            Log.w(kTag, "Can't findDecoderForFormat " + format.toString());
            this.codec = MediaCodec.createDecoderByType(this.format.mimeType);
        }
        else
        {
            this.codec = MediaCodec.createByCodecName(decoderName);
        }

        try
        {
            MediaCodecInfo.CodecCapabilities vc = codec.getCodecInfo().getCapabilitiesForType(this.format.mimeType);
            // This flag later decides whether run may switch buffers in place; a failed query
            // leaves it unchanged.
            adaptivePlayback = vc.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback);
            Log.d(kTag, "FEATURE_AdaptivePlayback:" + adaptivePlayback);
            Log.d(kTag, "FEATURE_TunneledPlayback:" + vc.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback));
        }
        catch(Exception ex)
        {
            Log.e(kTag, "Failed to query capabilities for codec");
        }

        // The decoder renders to surface; configure comes after creation and before start, as
        // MediaCodec requires.
        this.codec.configure(format, this.surface, null, 0);
        this.codec.start();
    }

    public final void submitInputBuffer(final ByteBuffer buffer, final int bufferIndex)
    {
        // The sample bytes are written at the buffer's current position, after any config written
        // by writeCodecConfig, and flip makes the whole written span the payload.
        buffer.put((byte[])pendingSample.data);
        ((Buffer)buffer).flip();

        final int size = buffer.remaining();
        final ScaledTime timing = (ScaledTime)pendingSample.timing;
        // The presentation time is the sample's end time in microseconds.
        long presentationTimeUs = timing.scaledEndTime(1_000_000);
        codec.queueInputBuffer(
                bufferIndex,
                0,
                size,
                presentationTimeUs,
                0);
        onBufferSubmitted();
        // Clearing pendingSample lets the next pass of run fetch the following sample.
        pendingSample = null;
    }

    public abstract void onBufferSubmitted();

    @Override
    public final void run()
    {
        notifyState(3);
        try
        {
            // pendingSample persists across passes that found no free input buffer, so a sample
            // waits until an input buffer is free.
            for(;!isInterrupted();)
            {
                releaseOutputBuffers();

                Sample sample = pendingSample;
                if(sample == null)
                {
                    SldpStreamBuffer buffer = currentBuffer;
                    long index = nextIndex;
                    // nextIndex advances past each fetched sample. A null result means no new
                    // sample yet, and the loop sleeps 1 ms.
                    sample = buffer.nextSample(index);
                    pendingSample = sample;
                    if(sample != null)
                    {
                        nextIndex = sample.index + 1;
                    }
                }

                if(sample == null)
                {
                    TimeUnit.MILLISECONDS.sleep(1);
                    continue;
                }

                final int timeoutUs = 100;
                final int bufferIndex = codec.dequeueInputBuffer(timeoutUs);
                if(bufferIndex < 0)
                {
                    // no input buffer currently available
                    continue;
                }

                final ByteBuffer inputBuffer = codec.getInputBuffer(bufferIndex);

                SldpStreamBuffer next = nextBuffer;
                if(next != null)
                {
                    final ScaledTime time0 = (ScaledTime) pendingSample.timing;
                    final ScaledTime time1 = next.timing;

                    // If the pending sample already lies past the next buffer's start time, the
                    // switch point has been missed and the next buffer is cancelled.
                    if((time0.timeUs + time0.offset) > (time1.timeUs + time1.offset))
                    {
                        Log.d(kTag, "Too late to switch");
                        next = nextBuffer;
                        if(next != null)
                        {
                            next.cancel();
                            nextBuffer = null;
                            next = null;
                        }
                    }
                }

                if(next != null)
                {
                    ScaledTime time0 = (ScaledTime) pendingSample.timing;
                    ScaledTime time1 = next.timing;

                    // A switch happens only when the pending sample's time equals the next
                    // buffer's start, and only if that buffer's first sample carries exactly that
                    // timing.
                    if((time0.timeUs + time0.offset) == (time1.timeUs + time1.offset))
                    {
                        // Switching without adaptive playback fails the decoder (state 4), which
                        // run then releases.
                        if (!adaptivePlayback)
                        {
                            throw new IllegalStateException("Adaptive playback is not supported");
                        }

                        Log.d(kTag, "Ready to switch; pts=" + ((ScaledTime) pendingSample.timing).scaledEndTime(1000) + "; next pts=" + nextBuffer.timing.scaledEndTime(1000));
                        Sample first = nextBuffer.nextSample(0);
                        if((first != null) && ((ScaledTime)first.timing).equals(nextBuffer.timing))
                        {
                            // The old buffer is cancelled and the new buffer's first sample
                            // replaces the pending one; the new header's parameter sets are
                            // written ahead of it in the same input buffer.
                            currentBuffer.cancel();

                            currentBuffer = nextBuffer;
                            format = currentBuffer.format;

                            nextBuffer = null;
                            pendingSample = null;
                            nextIndex = 0;
                            pendingSample = currentBuffer.nextSample(0);
                            if(pendingSample != null)
                            {
                                nextIndex = pendingSample.index + 1;
                            }
                            Log.d(kTag, "Send switch keyframe; pts=" + ((ScaledTime) pendingSample.timing).scaledEndTime(1000));

                            writeCodecConfig(inputBuffer);
                        }
                        else
                        {
                            Log.d(kTag, "Can't switch to initial frame");
                            if(nextBuffer != null)
                            {
                                nextBuffer.cancel();
                                nextBuffer = null;
                            }
                        }
                    }
                }

                submitInputBuffer(inputBuffer, bufferIndex);
            }
        }
        catch(IllegalStateException ex)
        {
            Log.e(kTag, Log.getStackTraceString(ex));
            notifyState(4);
        }
        catch(InterruptedException ex)
        {
            // The interrupt flag is restored before release runs.
            Thread.currentThread().interrupt();
        }
        release();
    }

    public final void writeCodecConfig(ByteBuffer buffer)
    {
        // For AVC, SPS and PPS are each written behind the start code; HEVC writes VPS, SPS and
        // PPS as stored; other types write nothing.
        if(MediaFormat.MIMETYPE_VIDEO_AVC.equals(currentBuffer.mimeType))
        {
            final byte[] startCode = SequenceHeader.startCode;
            buffer.put(startCode);
            buffer.put(format.sps);

            buffer.put(startCode);
            buffer.put(format.pps);
            return;
        }

        if(MediaFormat.MIMETYPE_VIDEO_HEVC.equals(currentBuffer.mimeType))
        {
            buffer.put(format.vps);
            buffer.put(format.sps);
            buffer.put(format.pps);
        }
    }

    public void releaseOutputBuffers()
    {
        for(;;)
        {
            // Polls without waiting. A format change is logged and polling continues; any other
            // negative index ends the drain.
            final int bufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
            if(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED == bufferIndex)
            {
                Log.d("VideoRendererV23", codec.getOutputFormat().toString());
                continue;
            }
            if(bufferIndex < 0)
            {
                return;
            }
            // codec config buffers are skipped
            if((MediaCodec.BUFFER_FLAG_CODEC_CONFIG & bufferInfo.flags) == MediaCodec.BUFFER_FLAG_CODEC_CONFIG)
            {
                continue;
            }

            // Each frame is rendered at its presentation time converted to nanoseconds, so 33366
            // µs becomes 33366000 ns.
            long presentationTimeNs = bufferInfo.presentationTimeUs * 1000;
            codec.releaseOutputBuffer(bufferIndex, presentationTimeNs);
        }
    }

    public void release()
    {
        // Cancels the next buffer, frees the codec, then cancels the current buffer; the codec
        // reference itself stays set.
        final SldpStreamBuffer next = nextBuffer;
        if(next != null)
        {
            next.cancel();
            nextBuffer = null;
        }

        final MediaCodec codec = this.codec;
        if(codec != null)
        {
            codec.release();
        }

        final SldpStreamBuffer buffer = this.currentBuffer;
        if(buffer != null)
        {
            buffer.cancel();
        }
    }
}
