/*
 * Builds an audio MediaCodec encoder for a MIME type, sample rate and channel count; create either
 * returns a configured AudioEncoder or returns null after releasing the codec and logging the
 * error.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;

public final class AudioEncoder extends EncoderBase {
    public int sampleRate;
    public int channelCount;

    public AudioEncoder(MediaCodec mediaCodec, MediaFormat mediaFormat, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Capabilities are only null-checked here, not stored; either null argument throws before
        // any field is set.
        if (mediaFormat == null || codecCapabilities == null) {
            ThrowUtils.throwIllegalArgument();
            throw null;
        }
        this.codec = mediaCodec;
        this.format = mediaFormat;
    }

    public static AudioEncoder create(int sampleRate, int channelCount, String mimeType) {
        MediaCodec mediaCodec = null;
        AudioEncoder audioEncoder = null;
        try {
            mediaCodec = MediaCodec.createEncoderByType(mimeType);
            audioEncoder = new AudioEncoder(mediaCodec, MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount), mediaCodec.getCodecInfo().getCapabilitiesForType(mimeType));
            audioEncoder.sampleRate = sampleRate;
            audioEncoder.channelCount = channelCount;
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // mediaCodec is null when createEncoderByType itself threw, so there is no codec to
            // release.
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            Log.e("AudioEncoder", Log.getStackTraceString(e));
        }
        return audioEncoder;
    }
}
