/*
 * Captures 16-bit PCM in a loop and feeds each chunk to up to three MediaCodec encoders (AAC,
 * Opus, FLAC), each registered beforehand in the per-codec maps. run() reads a chunk through
 * readPcm, applies software gain, hands it to mAudioListener, zeroes it when muted, then passes it
 * to queueAacInput, encodeOpus and bufferFlacInput. Each of those queues input with a timestamp
 * from computePresentationTime and then calls drainOutput. drainOutput announces formats and
 * packets to the StreamListeners and flips mState to STARTED once every codec is ready. When the
 * loop ends, reset() clears all per-codec state and the final state is posted to the service's
 * main handler.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.util.Log;

import com.dorsara.liboboe.SampleConverter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public abstract class AudioCaptureThread extends Thread {
    public final int mSampleRate;
    public final int mChannelCount;
    public StreamContext mStreamContext;
    public EncoderConfig mFormatCallback;
    public ConnectionManager mService;
    public final HashMap<AudioCodec, AudioEncoder> mCodecs = new HashMap<>();
    public final HashMap<AudioCodec, Boolean> mReady = new HashMap<>();
    /**
     * StreamListeners per codec; a HashSet, so adding the same listener twice for one codec keeps
     * one entry.
     */
    public final HashMap<AudioCodec, Set<StreamListener>> mListeners = new HashMap<>();
    /**
     * Number of packets already dispatched per codec, updated after each dispatch so the first
     * packet is sent with count 1.
     */
    public final HashMap<AudioCodec, Long> mPacketCounts = new HashMap<>();
    /**
     * Timeline base per codec, in microseconds, from which computePresentationTime measures
     * elapsed buffered audio.
     */
    public final HashMap<AudioCodec, Long> mTimestamps = new HashMap<>();
    /**
     * Frames queued since the last base was set, per codec; zero marks that the next call must
     * pick a fresh base.
     */
    public final HashMap<AudioCodec, Long> mBufferedDurations = new HashMap<>();

    public AudioCodec mPrimaryCodec = AudioCodec.AAC;
    public EncoderState mState = EncoderState.STOPPED;

    public boolean mMuted;
    public MediaFormat mFormat;
    public float mVolumeFactor = 1.0f;

    public final MultiTypeTask mAudioListener;
    /** Reached by the routing and recording callbacks (DispatchRunnable2): its state is the service. */
    public ApiClient owner;

    public AudioCaptureThread(final int sampleRate, final int channelCount, final ConnectionManager service, final MultiTypeTask listener) {
        mSampleRate = sampleRate;
        mChannelCount = channelCount;
        mService = service;
        mAudioListener = listener;
    }

    /**
     * Adds the listener to the codec's set, creating the set on first use; a null listener is
     * ignored and leaves mPrimaryCodec unchanged. The primary codec is the only one whose output
     * format reaches mFormatCallback and mFormat.
     */
    public final void addListener(final AudioCodec codec, final StreamListener listener, final boolean primary) {
        if (listener != null) {
            Set<StreamListener> listeners = mListeners.get(codec);
            if (listeners == null) {
                listeners = new HashSet<>();
            }
            listeners.add(listener);
            mListeners.put(codec, listeners);
            if (primary) {
                mPrimaryCodec = codec;
            }
        }
    }

    /**
     * Must run for a codec before its encoder is fed, since drainOutput and
     * computePresentationTime unbox these map entries and a missing entry would throw a
     * NullPointerException.
     */
    public final void registerCodec(final AudioCodec codec, final AudioEncoder encoderState) {
        if (encoderState != null) {
            mCodecs.put(codec, encoderState);
            mReady.put(codec, false);
            mPacketCounts.put(codec, (long) 0);
            mTimestamps.put(codec, (long) 0);
            mBufferedDurations.put(codec, (long) 0);
        }
    }

    /**
     * Pulls every output currently available without waiting (timeout 0) and returns at the first
     * negative index other than a format change. Codec-config buffers are released unread, since
     * the format change already carries csd-0 for AAC.
     */
    public final void drainOutput(final AudioCodec codec, final AudioEncoder encoderState) {
        while (true) {
            final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            final int outputBufIndex = encoderState.codec.dequeueOutputBuffer(info, 0);

            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                encoderState.codec.releaseOutputBuffer(outputBufIndex, false);
                continue;
            }

            if (MediaCodec.INFO_OUTPUT_FORMAT_CHANGED == outputBufIndex) {
                final MediaFormat newFormat = encoderState.codec.getOutputFormat();
                AudioConfig audioConfig;

                switch (codec) {
                    case AAC: {
                        audioConfig = new AudioConfig(MediaFormat.MIMETYPE_AUDIO_AAC);
                        audioConfig.codecSpecificData = newFormat.getByteBuffer("csd-0").array();
                        // The encoder's configuration holds the rest of what the stream announces.
                        audioConfig.sampleRate = encoderState.format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        audioConfig.channelCount = encoderState.format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        audioConfig.bitrate = encoderState.format.getInteger(MediaFormat.KEY_BIT_RATE, 0);
                        break;
                    }
                    case OPUS: {
                        audioConfig = new AudioConfig("audio/opus");
                        ((AudioConfig) audioConfig).sampleRate = 48000;
                        ((AudioConfig) audioConfig).channelCount = 2;
                        break;
                    }
                    case FLAC: {
                        audioConfig = new AudioConfig("audio/flac");
                        ((AudioConfig) audioConfig).sampleRate = mSampleRate;
                        ((AudioConfig) audioConfig).channelCount = mChannelCount;
                        break;
                    }
                    default:
                        ThrowUtils.throwIllegalArgument();
                        return;
                }

                // Listeners learn both the announced channel count and the one the encoder was
                // configured with, which differ for Opus fed from mono input.
                audioConfig.encoderChannelCount = encoderState.channelCount;
                {
                    final Set<StreamListener> listeners = mListeners.get(codec);

                    if (listeners != null) {
                        listeners.forEach(new ConfigConsumer(audioConfig));
                    }

                    mReady.put(codec, true);
                }

                // The set of ready flags has size 1 only when all registered codecs share the same
                // flag, and the one just set is true. So STARTED is posted once every codec has
                // reported its format, and only once.
                if (new HashSet<>(mReady.values()).size() == 1 && (mState != EncoderState.STARTED)) {
                    final EncoderState state = EncoderState.STARTED;
                    {
                        mState = state;

                        if (mService != null && mService.mainHandler != null) {
                            mService.mainHandler.post(new DispatchRunnable2(this, state, (byte) 2));
                        }
                    }
                }

                if (codec == mPrimaryCodec) {
                    if (null != mFormatCallback)
                        mFormatCallback.onFormatChanged(newFormat);

                    mFormat = newFormat;
                }

                continue;
            } else if (outputBufIndex < 0) {
                return;
            }

            final String mime;
            final byte[] bytes = new byte[info.size];
            {
                encoderState.codec.getOutputBuffer(outputBufIndex).get(bytes, 0, info.size);

                switch (codec) {
                    case AAC:
                        mime = MediaFormat.MIMETYPE_AUDIO_AAC;
                        break;
                    case OPUS:
                        mime = "audio/opus";
                        break;
                    case FLAC:
                        mime = "audio/flac";
                        break;
                    default:
                        throw new RuntimeException(null, null);
                }

                final long packetCount = mPacketCounts.get(codec) + 1;
                // The map-wide forEach hands PacketDispatch every codec's listener set together
                // with this packet's codec.
                mListeners.forEach(new PacketDispatch(codec, packetCount, mime, bytes, info));
                mPacketCounts.put(codec, packetCount);
            }

            encoderState.codec.releaseOutputBuffer(outputBufIndex, false);
        }
    }

    /**
     * Hands each encoder to MapEntryConsumer before the maps are cleared. Afterwards,
     * registerCodec must run again before any codec can be fed.
     */
    public void reset() {
        mFormat = null;
        mFormatCallback = null;

        mCodecs.forEach(new MapEntryConsumer((byte) 0));
        mCodecs.clear();
        mReady.clear();
        mListeners.clear();
        mPacketCounts.clear();
        mTimestamps.clear();
        mBufferedDurations.clear();
    }

    /**
     * Returns a microsecond timestamp for a chunk of frames, chaining chunks on a per-codec
     * timeline. Example at 48000 Hz with 960 frames: a chunk lasts 20000 us, and the first call
     * sets the base to now minus 20000. If the chained time later trails now minus one chunk by
     * 40000 us or more, the timeline restarts from the clock. The frames are added to the buffered
     * count even when the caller then fails to queue them.
     */
    public final long computePresentationTime(final int sampleRate, final AudioCodec codec, final long nowUs, final long frames) {
        long buffered = mBufferedDurations.get(codec);
        long base = mTimestamps.get(codec);
        long computed = base + buffered * 1000000L / sampleRate;
        final long estimated;

        estimated = nowUs - frames * 1000000L / sampleRate;

        if (buffered == 0) {
            base = estimated;
            mTimestamps.put(codec, base);
            computed = base;
        }

        // Resynchronize when the computed timeline falls too far behind the clock
        if (estimated - computed >= (frames * 1000000L / sampleRate) * 2) {
            buffered = 0;
            base = estimated;
            mTimestamps.put(codec, base);
            computed = base;
        }

        mBufferedDurations.put(codec, buffered + frames);
        return computed;
    }

    public List getSupportedCodecs() {
        return null;
    }

    public boolean isFormatSupported(final int encoding) {
        return false;
    }

    public abstract int readPcm(final byte[] buffer) throws InterruptedException;

    public boolean isDeviceCompatible(final AudioDeviceInfo device) {
        return false;
    }

    public void setSessionId(final UUID sessionId, final boolean useForDecode) {
    }

    /**
     * Clamps to the 16-bit range and truncates toward zero; a sample of 20000 with gain 2.0 gives
     * 40000, which becomes 32767.
     */
    public void applyGain(final short[] pcm, final float gain) {
        for (int i = 0; i < pcm.length; i++) {
            float sample = pcm[i] * gain;

            if (sample < -32768.0f) {
                pcm[i] = -32768;
            } else if (sample > 32767.0f) {
                pcm[i] = 32767;
            } else {
                pcm[i] = (short) sample;
            }
        }
    }

    /**
     * Timestamps the chunk before waiting up to 0.5 s for an input buffer; with 1024 stereo frames
     * at 44100 Hz the chunk advances the timeline by about 23219 us.
     */
    public final void queueAacInput(final byte[] pcmBuffer, final int bytesRead, final int bytesPerFrame) {
        final AudioEncoder encoderState = mCodecs.get(AudioCodec.AAC);
        if (encoderState == null) return;

        final long nowUs = System.nanoTime() / 1000;
        final long presentationTimeUs = computePresentationTime(encoderState.sampleRate, AudioCodec.AAC, nowUs, (long) bytesRead / bytesPerFrame);

        final int inputIndex = encoderState.codec.dequeueInputBuffer(500000L);
        if (inputIndex < 0) return;

        final ByteBuffer inputBuffer = encoderState.codec.getInputBuffer(inputIndex);
        inputBuffer.put(pcmBuffer, 0, bytesRead);
        encoderState.codec.queueInputBuffer(inputIndex, 0, bytesRead, presentationTimeUs, 0);
        drainOutput(AudioCodec.AAC, encoderState);
    }

    /**
     * Returns how many stereo 48 kHz frames remain buffered in resampledBuf for the next call, or
     * 0 when Opus is not registered.
     */
    public final int encodeOpus(final int bytesRead, final byte[] pcmBuffer, final byte[] monoBuf, final byte[] resampledBuf, final boolean needsMonoToStereo, final boolean needsResample, final SampleConverter converter, final int inputSampleRate, final int opusBufOffsetFrames) {
        final AudioEncoder encoderState = mCodecs.get(AudioCodec.OPUS);
        if (encoderState == null) return 0;

        // Duplicates each 2-byte mono sample into left and right, so 2048 input bytes fill the
        // 4096-byte monoBuf.
        if (needsMonoToStereo) {
            for (int i = 0; i < bytesRead; i += 2) {
                monoBuf[i * 2] = pcmBuffer[i];
                monoBuf[i * 2 + 1] = pcmBuffer[i + 1];
                monoBuf[i * 2 + 2] = pcmBuffer[i];
                monoBuf[i * 2 + 3] = pcmBuffer[i + 1];
            }
        }

        int opusBufOffset;
        if (needsResample) {
            byte[] resampled = converter.resample(monoBuf, inputSampleRate, 48000, 2, 16);
            System.arraycopy(resampled, 0, resampledBuf, opusBufOffsetFrames * 4, resampled.length);
            // Offsets count 4-byte stereo frames, so the resampled byte length is divided by 4.
            opusBufOffset = opusBufOffsetFrames + resampled.length / 4;
        } else {
            System.arraycopy(monoBuf, 0, resampledBuf, opusBufOffsetFrames * 4, monoBuf.length);
            opusBufOffset = opusBufOffsetFrames + 1024;
        }

        int writePos = opusBufOffset;

        // 960 stereo 16-bit frames
        int opusFrameBytes = 3840;

        // A frame is queued before the remainder is checked, and the loop retries until an input
        // buffer is free or the thread is interrupted. Example: 500 leftover frames plus 1024 new
        // ones make 1524, one 960-frame packet is encoded, and 564 is returned.
        while (!isInterrupted()) {
            final int inputIndex = encoderState.codec.dequeueInputBuffer(500000L);
            if (inputIndex >= 0) {
                final long presentationTimeUs = computePresentationTime(48000, AudioCodec.OPUS, System.nanoTime() / 1000, 960);
                final ByteBuffer inputBuffer = encoderState.codec.getInputBuffer(inputIndex);
                inputBuffer.put(resampledBuf, 0, opusFrameBytes);
                encoderState.codec.queueInputBuffer(inputIndex, 0, opusFrameBytes, presentationTimeUs, 0);
                drainOutput(AudioCodec.OPUS, encoderState);
                // Shifts the unencoded tail to the front so the next frame always starts at byte
                // 0.
                System.arraycopy(resampledBuf, opusFrameBytes, resampledBuf, 0, (writePos - 960) * 4);
                writePos -= 960;
                if (writePos < 960) {
                    return writePos;
                }
            }
        }

        return writePos;
    }

    /**
     * Collects frames until 4096 are buffered, then queues exactly 4096 frames and returns 0. With
     * 1024-frame reads this happens on every fourth call. The returned value is a frame offset,
     * and flacBuf holds 4096 frames for the channel count.
     */
    public final int bufferFlacInput(final int bytesRead, final byte[] pcmBuffer, final byte[] flacBuf, final int bytesPerFrame, final int flacBufOffset) {
        final AudioEncoder encoderState = mCodecs.get(AudioCodec.FLAC);
        if (encoderState == null) return 0;

        System.arraycopy(pcmBuffer, 0, flacBuf, flacBufOffset * bytesPerFrame, bytesRead);
        final int frames = bytesRead / bytesPerFrame;
        final int offset = flacBufOffset + frames;

        if (offset < 4096)
            return offset;

        final long nowUs = System.nanoTime() / 1000;
        final long computed = computePresentationTime(encoderState.sampleRate, AudioCodec.FLAC, nowUs, 4096);

        final int inputIndex = encoderState.codec.dequeueInputBuffer(500000L);
        if (inputIndex >= 0) {
            final int flacBytes = 4096 * bytesPerFrame;
            final ByteBuffer inputBuffer = encoderState.codec.getInputBuffer(inputIndex);
            inputBuffer.put(flacBuf, 0, flacBytes);
            encoderState.codec.queueInputBuffer(inputIndex, 0, flacBytes, computed, 0);
            drainOutput(AudioCodec.FLAC, encoderState);
        }

        return 0;
    }

    @Override
    public final void run() {
        final boolean needsOpus = mCodecs.containsKey(AudioCodec.OPUS);
        // Opus input is always prepared as 48 kHz stereo, so any other rate or channel count needs
        // conversion.
        final boolean needsResample = needsOpus && mSampleRate != 48000;
        final boolean needsMonoToStereo = needsOpus && mChannelCount != 2;

        EncoderState finalState;
        boolean configureFailed = false;

        // The converter is null when no resampling is needed, which try-with-resources allows.
        try (final SampleConverter converter = needsResample ? new SampleConverter(mSampleRate, 48000, 2) : null) {
            final int channelConfig = mChannelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
            final byte[] pcmBuffer;
            {
                final int minBufSize = AudioRecord.getMinBufferSize(mSampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
                // A non-positive minimum buffer size ends capture with FAILED.
                if (minBufSize <= 0) throw new Exception();
                final int bytesPerSample = 2;
                {
                    try {
                        mCodecs.forEach(new CodecConfigurer(minBufSize, (byte) 0));
                    } catch (final Exception e) {
                        Log.e("AudioListener", Log.getStackTraceString(e));
                        configureFailed = true;
                        // Setting configureFailed first makes the outer handler report
                        // ENCODER_FAIL rather than FAILED.
                        throw new Exception();
                    }
                    {
                        final int bytesPerFrame = mChannelCount * bytesPerSample;
                        // Each read asks for 1024 frames, which matches the fixed 1024-frame step
                        // encodeOpus assumes without resampling.
                        final int bufSize = 1024 * bytesPerFrame;
                        pcmBuffer = new byte[bufSize];
                        final short[] shortBuffer = new short[bufSize / bytesPerSample];
                        final byte[] monoBuf = mCodecs.containsKey(AudioCodec.OPUS) ? (needsMonoToStereo ? new byte[4096] : pcmBuffer) : null;
                        final byte[] resampledBuf = mCodecs.containsKey(AudioCodec.OPUS) ? new byte[65536] : null;
                        final byte[] flacBuf = mCodecs.containsKey(AudioCodec.FLAC) ? new byte[mChannelCount * 8192] : null;
                        int opusBufOffset = 0;
                        int flacBufOffset = 0;

                        if (this instanceof AudioRecorderListener) {
                            ((AudioRecorderListener) this).start(mSampleRate, channelConfig, minBufSize);
                        }

                        while (!isInterrupted()) {
                            final int bytesRead = readPcm(pcmBuffer);

                            if (bytesRead <= 0) {
                                continue;
                            }

                            // Software volume
                            if (mVolumeFactor < 0.99 || mVolumeFactor > 1.01) {
                                final ShortBuffer sb = ByteBuffer.wrap(pcmBuffer).order(ByteOrder.nativeOrder()).asShortBuffer();
                                sb.get(shortBuffer);
                                applyGain(shortBuffer, mVolumeFactor);
                                ((Buffer) sb).rewind(); // reset position before writing
                                sb.put(shortBuffer);
                            }

                            // capture the PCM data
                            if (null != mAudioListener) {
                                // The listener receives audio after gain but before muting, so it
                                // still gets sound while the encoders get silence.
                                mAudioListener.onAudioBuffer(pcmBuffer, mChannelCount, mSampleRate);
                            }

                            if (mMuted) {
                                Arrays.fill(pcmBuffer, (byte) 0);
                            }

                            // AAC: queue raw PCM, drain output
                            queueAacInput(pcmBuffer, bytesRead, bytesPerFrame);

                            // OPUS: accumulate, resample if needed, encode fixed frames
                            opusBufOffset = encodeOpus(bytesRead, pcmBuffer, monoBuf, resampledBuf, needsMonoToStereo, needsResample, converter, mSampleRate, opusBufOffset);

                            // FLAC: buffer into 4096-sample frames, encode
                            flacBufOffset = bufferFlacInput(bytesRead, pcmBuffer, flacBuf, bytesPerFrame, flacBufOffset);
                        }

                        finalState = EncoderState.STOPPED;
                    }
                }
            }
        } catch (final Exception e) {
            // An interrupt is a normal stop; the interrupt flag is restored and the state becomes
            // STOPPED. Codec errors and configuration errors map to ENCODER_FAIL, and any other
            // exception maps to FAILED.
            if (!(e instanceof InterruptedException)) {
                Log.e("AudioListener", Log.getStackTraceString(e));
                finalState = (e instanceof MediaCodec.CodecException || configureFailed) ? EncoderState.ENCODER_FAIL : EncoderState.FAILED;
            } else {
                Thread.currentThread().interrupt();
                finalState = EncoderState.STOPPED;
            }
        }

        reset();

        // Posts only on a real change, so listeners are not told twice about the same state.
        if (finalState != mState) {
            mState = finalState;

            if (null != mService) {
                Handler mainHandler = mService.mainHandler;
                if (null != mainHandler) {
                    mainHandler.post(new DispatchRunnable2(this, finalState, (byte) 2));
                }
            }
        }
    }
}
