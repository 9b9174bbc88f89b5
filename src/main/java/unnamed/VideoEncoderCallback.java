/*
 * Handles asynchronous MediaCodec callbacks for a video encoder and fans each encoded frame out to
 * sinks keyed by role. onOutputFormatChanged records the MIME type and hands the format to every
 * sink and to the target's stream. onOutputBufferAvailable copies each non-config buffer into a
 * fresh array, delivers it to every sink and counts frames. Failures set an EncoderState on the
 * owner. Transient codec errors and buffers that arrive after shutdown are only logged.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;

public final class VideoEncoderCallback extends MediaCodec.Callback {
    public final HashMap sinks;
    public final FramePool pool;
    public long frameIndex;
    public Size2 listener;
    public int outputCount;
    public String mimeType;
    public ApiClient target;
    public final VideoStreamBase owner;

    public VideoEncoderCallback(VideoStreamBase owner, ThreadRole role, FrameSource sink, ApiClient target) {
        super();
        this.sinks = new HashMap();
        this.pool = new FramePool();
        // frameIndex starts at 1 and rises once for each delivered frame.
        this.frameIndex = 1L;

        Objects.requireNonNull(owner);
        this.owner = owner;
        this.sinks.put(role, sink);
        this.target = target;
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        Log.e("VideoListener", "onError");

        // A transient error leaves the owner's state unchanged.
        if (e.isTransient()) {
            Log.w("VideoListener", "MediaCodec resources are temporarily unavailable");
        } else {
            Log.e("VideoListener", Log.getStackTraceString(e));
            owner.setState(EncoderState.ENCODER_FAIL);
        }
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        EncoderState reason = EncoderState.FAILED;
        boolean logError = true;
        boolean hasStartCode;

        try {
            ByteBuffer buffer = codec.getOutputBuffer(index);
            buffer.position(info.offset);
            buffer.limit(info.offset + info.size);

            // Codec-config buffers carry no frame, so they are only released and never delivered.
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                for (FrameSource sink : (Collection<FrameSource>) this.sinks.values()) {
                    // If any single sink has no output format yet, the frame is dropped for all
                    // sinks, not just that one.
                    if (sink.outputFormat == null) {
                        Log.d("VideoListener", "Skip late video frame");
                        codec.releaseOutputBuffer(index, false);
                        return;
                    }
                }
                // mimeType comes from the last format change. While it is null or any type other
                // than AVC or HEVC, the start-code check is skipped and no SEI is prepended.
                if (!"video/avc".equals(this.mimeType) && !"video/hevc".equals(this.mimeType)) {
                    hasStartCode = false;
                } else {
                    // AVC/HEVC output has to begin with the start code
                    if (ByteUtils.indexOf(buffer, VideoStreamBase.START_CODE) != 0) {
                        // The buffer is released before the throw because throwing skips the later
                        // release. The catch then logs the error and sets the owner to FAILED.
                        codec.releaseOutputBuffer(index, false);
                        throw new Exception();
                    }
                    hasStartCode = true;
                }
                // SEI goes before the frame only when the owner has an image renderer and the
                // buffer began with a start code.
                boolean appendSeiBeforeFrame = this.owner.imageRenderer != null && hasStartCode;
                // The bytes are copied out because the codec buffer is released right after
                // delivery.
                byte[] data = new byte[info.size];
                buffer.get(data, 0, data.length);
                this.sinks.forEach(new SeiSampleWriter(this, appendSeiBeforeFrame, info, data));
                this.frameIndex++;
            }

            codec.releaseOutputBuffer(index, false);

        } catch (Exception e) {
            // CodecException is tested first because it extends IllegalStateException. Swapping
            // the branches would hide real codec failures as shutdown noise. Any other exception
            // keeps FAILED.
            if (e instanceof MediaCodec.CodecException) {
                reason = EncoderState.ENCODER_FAIL;
                if (((MediaCodec.CodecException) e).isTransient()) {
                    Log.w("VideoListener", "MediaCodec resources are temporarily unavailable");
                    logError = false;
                }
            } else if (e instanceof IllegalStateException) {
                Log.d("VideoListener", "Skipping output buffer after MediaCodec shutdown");
                logError = false;
            }

            if (logError) {
                Log.e("VideoListener", Log.getStackTraceString(e));
                owner.setState(reason);
            }
        }
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat fmt) {
        this.mimeType = fmt.getString(MediaFormat.KEY_MIME);
        this.sinks.forEach(new VideoFormatConsumer(this, fmt));

        ApiClient target = this.target;
        if (target != null) {
            // The target's state is taken to be the VideoStreamBase; any other type throws
            // ClassCastException.
            VideoStreamBase stream = (VideoStreamBase) target.state;
            EncoderConfig cfg = stream.encoderConfig;
            if (cfg != null) {
                cfg.apply(fmt);
            }
            // The format is stored on the stream even when it has no encoder config.
            stream.mediaFormat = fmt;
        }
    }
}
