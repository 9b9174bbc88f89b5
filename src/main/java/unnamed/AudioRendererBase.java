/*
 * Decodes audio on its own thread. run takes Samples from the SldpStreamBuffer in index order,
 * skips samples older than lastTimestamp, feeds each one into the MediaCodec with a microsecond
 * timestamp, updates the clock offset and then calls the subclass's renderNext. format must be set
 * and createDecoder must have run before the thread starts, because the loop reads format and
 * queues input without checking codec. createAudioTrack builds the output track from a
 * MediaFormat. State changes are posted to the listener's Handler, and when the loop ends the
 * codec is released and the queue cancelled.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;

public abstract class AudioRendererBase extends Thread {
    public byte usage;
    public byte capturePolicy;
    /**
     * True selects the speech content type for the AudioTrack; false leaves it unknown.
     */
    public boolean contentType;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Cache time in milliseconds used to size the AudioTrack buffer; values above 1000 count as
     * 1000.
     */
    public int cacheMillis;
    public SequenceHeader format;
    /**
     * Created from the first sample passed to syncClock and kept after that; offset is measured
     * against it.
     */
    public ScaledTime clock;
    public SldpStreamBuffer queue;
    public long offset;
    /**
     * Index passed to queue.poll: one past the index of the last sample taken, so the next poll
     * asks for the following sample.
     */
    public long nextPts;
    public MediaCodec codec;
    public String errorMessage;
    /**
     * Starts at 1; the run loop exits once it becomes 4, which onRenderStateChanged sets after an
     * IllegalStateException.
     */
    public int state;
    public AudioTrack track;
    /**
     * Sample taken from the queue but not yet accepted by the codec. It survives loop passes, so
     * when the codec's input is full the same sample is retried instead of a new one being polled.
     */
    public Sample currentBuffer;
    /**
     * Samples whose end time in milliseconds is below this are skipped; the starting value of -1
     * lets every sample with a nonnegative time through.
     */
    public long lastTimestamp;
    public MediaPlayerBase listener;


    public AudioRendererBase() {
        errorMessage = "";
        lastTimestamp = -1L;
        cacheMillis = 1000;
        state = 1;
    }

    /**
     * Must run while currentBuffer still holds the sample just queued. offset becomes that
     * sample's end time in milliseconds minus the clock's, and the first call also creates the
     * clock from the same sample. The queue then checks its level against that sample.
     */
    public final void syncClock() {
        if(clock == null) {
            clock = new ScaledTime(((ScaledTime)currentBuffer.timestamp).scaledEndTime(1000));
        }
        this.offset = ((ScaledTime)currentBuffer.timestamp).scaledEndTime(1000) - clock.scaledEndTime(1000);
        queue.checkBufferLevel(currentBuffer);
    }

    public final AudioTrack createAudioTrack(MediaFormat mediaFormat) {
        AudioTrack.Builder trackBuilder = new AudioTrack.Builder();

        // Maps the channel count to an output mask; counts outside 1 to 8 leave -1, which is then
        // passed to both the AudioFormat and getMinBufferSize.
        int channelConfig;
        switch (mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)) {
            case 1:
                channelConfig = AudioFormat.CHANNEL_OUT_MONO;
                break;
            case 2:
                channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                break;
            case 3:
                channelConfig = AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
                break;
            case 4:
                channelConfig = AudioFormat.CHANNEL_OUT_STEREO | (AudioFormat.CHANNEL_OUT_BACK_LEFT | AudioFormat.CHANNEL_OUT_BACK_RIGHT);
                break;
            case 5:
                channelConfig = AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER | (AudioFormat.CHANNEL_OUT_BACK_LEFT | AudioFormat.CHANNEL_OUT_BACK_RIGHT);
                break;
            case 6:
                channelConfig =  AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER | (AudioFormat.CHANNEL_OUT_BACK_LEFT | AudioFormat.CHANNEL_OUT_BACK_RIGHT | AudioFormat.CHANNEL_OUT_LOW_FREQUENCY);
                break;
            case 7:
                channelConfig = AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER | AudioFormat.CHANNEL_OUT_BACK_LEFT | AudioFormat.CHANNEL_OUT_BACK_RIGHT | AudioFormat.CHANNEL_OUT_LOW_FREQUENCY | AudioFormat.CHANNEL_OUT_BACK_CENTER;
                break;
            case 8:
                channelConfig = AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER | AudioFormat.CHANNEL_OUT_SIDE_LEFT | AudioFormat.CHANNEL_OUT_SIDE_RIGHT | AudioFormat.CHANNEL_OUT_BACK_LEFT | AudioFormat.CHANNEL_OUT_BACK_RIGHT | AudioFormat.CHANNEL_OUT_LOW_FREQUENCY;
                break;
            default:
                channelConfig = -1;
        }

        int sampleRateInHz = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);

        AudioAttributes.Builder builder = new AudioAttributes.Builder().setUsage(usage).setContentType(contentType ? AudioAttributes.CONTENT_TYPE_SPEECH : AudioAttributes.CONTENT_TYPE_UNKNOWN);
        // setAllowedCapturePolicy exists only from API 29, so older devices keep the platform's
        // capture behaviour.
        if (Build.VERSION.SDK_INT > 28) {
            builder.setAllowedCapturePolicy(capturePolicy);
        }
        trackBuilder.setAudioAttributes(builder.build()).
                setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).
                        setSampleRate(sampleRateInHz).setChannelMask(channelConfig).build());
        int cacheTimeMs = cacheMillis;
        int cacheMs = cacheTimeMs > 1000 ? 1000 : cacheTimeMs;

        int channels = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        int rate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int minBufferSize = AudioTrack.getMinBufferSize(rate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        Log.d("AudioRendererBase","minBufferSize=" + minBufferSize);

        // Buffer holds the cached time (at most one second), rounded up to a whole multiple of the minimum size
        double oneSecondBufferSizeInBytes = rate * 1 * 2 * channels;
        double wantBufferSizeInBytes = cacheMs / 1000.0 * oneSecondBufferSizeInBytes;
        // The cast applies to wantBufferSizeInBytes alone, and the integer division then floors.
        // At 48000 Hz stereo and 1000 ms, one second is 192000 bytes; with a 7680-byte minimum,
        // cacheFactor is 25 and the buffer is 7680 + 25 * 7680 = 199680 bytes. A cacheMillis of 0
        // still gives one minimum buffer.
        int cacheFactor =  (int)wantBufferSizeInBytes / minBufferSize;
        int bufferSizeInBytes = minBufferSize + (minBufferSize * cacheFactor);
        Log.d("AudioRendererBase","oneSecondBufferSizeInBytes=" + oneSecondBufferSizeInBytes);
        Log.d("AudioRendererBase","wantBufferSizeInBytes=" + wantBufferSizeInBytes);
        Log.d("AudioRendererBase","cacheFactor=" + cacheFactor);
        Log.d("AudioRendererBase","bufferSizeInBytes=" + bufferSizeInBytes);

        return trackBuilder.setBufferSizeInBytes(bufferSizeInBytes).build();
    }

    /**
     * Posts the new state to the listener's Handler through CallbackRunnable and only then records
     * it. With no listener or no handler the state field keeps its old value, so a 4 reported that
     * way does not end the run loop.
     */
    public final void onRenderStateChanged(int newState) {
        Log.d("AudioRendererBase", "onAudioRenderStateChanged: state=".concat(HashUtils.stateName(newState)));
        MediaPlayerBase pListener = listener;
        if (pListener != null) {
            Handler handler = pListener.handler;
            if (handler != null) {
                handler.post(new CallbackRunnable(this, newState, (byte) 1));
                state = newState;
            }
        }
    }

    public abstract void renderNext() throws InterruptedException;

    public final void createDecoder() throws IOException {
        // The MIME type, sample rate and channel count come from format, and format.applyTo is
        // given the MediaFormat before any decoder is looked up.
        MediaFormat mediaFormat = MediaFormat.createAudioFormat(format.mimeType, format.sampleRate, format.channelCount);
        format.applyTo(mediaFormat);

        Log.d("AudioRendererBase", mediaFormat.toString());

        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        String deviceDefaultDecoderName = mediaCodecList.findDecoderForFormat(mediaFormat);

        // The decoder the device lists for the whole format is preferred; when none matches, any
        // decoder for the MIME type is created instead.
        if (deviceDefaultDecoderName == null) {
            Log.w("AudioRendererBase", "Can't findDecoderForFormat " + mediaFormat.toString());
            codec = MediaCodec.createDecoderByType(format.mimeType);
        } else {
            codec = MediaCodec.createByCodecName(deviceDefaultDecoderName);
        }

        // With no surface, no crypto and flags 0 the codec is configured as a decoder; start must
        // follow before input buffers can be dequeued.
        codec.configure(mediaFormat,null, null, 0);
        codec.start();
    }

    /**
     * Queues two 8-byte codec-config buffers, each holding the long 0 in native byte order. Each
     * one is retried until the codec accepts it or the thread is interrupted, and every attempt
     * waits up to 100 microseconds in queueInput.
     */
    public final void queueOpusHeaders() {
        long preSkip = 0;
        ByteBuffer preSkipBuffer = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkip);
        while (queueInput(MediaCodec.BUFFER_FLAG_CODEC_CONFIG, preSkipBuffer.array(), 0) < 0 && !isInterrupted()) {
        }

        ByteBuffer seekPreRoll = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkip);
        while (queueInput(MediaCodec.BUFFER_FLAG_CODEC_CONFIG, seekPreRoll.array(), 0) < 0 && !isInterrupted()) {
        }
    }

    /**
     * Returns the dequeued input index. A negative value means no buffer became free within 100
     * microseconds; nothing is queued then, and the caller must retry with the same data.
     */
    public final int queueInput(int flags, byte[] sampleData, long presentationTimeUs) {
        int index = codec.dequeueInputBuffer(100);

        if (index >= 0) {
            ByteBuffer inputBuffer = codec.getInputBuffer(index);
            // The whole array is copied in, and flip then limits the buffer to those bytes so they
            // match the sampleData.length reported from offset 0.
            inputBuffer.put(sampleData);
            ((Buffer) inputBuffer).flip();
            codec.queueInputBuffer(index, 0, sampleData.length, presentationTimeUs, flags);
        }

        return index;
    }

    @Override
    public final void run() {
        boolean isOpus = "audio/opus".equals(format.mimeType);

        try {
            // Each pass does one of four things: waits 1 ms for data, drops a late sample, leaves
            // a sample pending when the codec has no room, or queues a sample and renders.
            while (!isInterrupted() && state != 4) {
                // Feed two zeroed codec-config buffers before the first Opus sample
                if (isOpus) {
                    queueOpusHeaders();
                    isOpus = false;
                }
                Sample sample = currentBuffer;
                if (sample == null) {
                    sample = this.queue.poll(this.nextPts);
                    currentBuffer = sample;
                }

                if (sample == null) {
                    TimeUnit.MILLISECONDS.sleep(1);
                    continue;
                }

                // nextPts advances as soon as a sample is taken, so the following poll asks for
                // the next index even when this sample is dropped.
                nextPts = sample.index + 1L;
                if (((ScaledTime) sample.timestamp).scaledEndTime(1000) < this.lastTimestamp) {
                    this.currentBuffer = null;
                    continue;
                }

                sample = this.currentBuffer;
                // The codec gets the end time in microseconds, while clock, offset and
                // lastTimestamp use milliseconds. A negative index leaves the sample in
                // currentBuffer for the next pass.
                if (queueInput(0, (byte[]) sample.data, ((ScaledTime) sample.timestamp).scaledEndTime(1000000)) < 0) {
                    continue;
                }

                // syncClock reads currentBuffer, so it must run before the field is cleared.
                this.syncClock();
                currentBuffer = null;
                renderNext();
            }
        } catch (IllegalStateException e) {
            // A codec failure ends the loop: its message is kept in errorMessage and state 4 is
            // reported to the listener.
            Log.e("AudioRendererBase", Log.getStackTraceString(e));
            this.errorMessage = e.getMessage();
            this.onRenderStateChanged(4);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the exception cleared, whether it came from the
            // sleep or from renderNext.
            Thread.currentThread().interrupt();
        }

        // Reached after a normal exit or either caught exception: the codec is released, the queue
        // is cancelled, and both fields are set to null.
        MediaCodec mediaCodec = codec;
        if (mediaCodec != null) {
            mediaCodec.release();
            codec = null;
        }

        SldpStreamBuffer sldpStreamBuffer = this.queue;
        if (sldpStreamBuffer != null) {
            sldpStreamBuffer.cancel();
            this.queue = null;
        }
    }
}
