// Several small holders merged under one name and told apart by kind; kind 11 is the audio encoder builder of
// LarixStreamerBuilder: value is the AudioTrackInfo, build() makes its MediaCodec encoder.
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

public class ScanHolder {
    public final byte kind;
    public final boolean flag;
    /** Kind 11: the AudioTrackInfo to build an encoder for. */
    public Object value;

    public ScanHolder(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Kind 11: the audio encoder for the track in value, its format carrying the track's mime type, sample rate,
     * channel count and bitrate (AAC as the LC profile); null when no encoder could be made for it.
     */
    public AudioEncoder build() {
        AudioTrackInfo info = (AudioTrackInfo) this.value;
        AudioEncoder encoder = AudioEncoder.create(info.sampleRate, info.channelCount, info.mimeType);
        if (encoder != null) {
            encoder.channelCount = info.channelCount;
            encoder.format.setInteger(MediaFormat.KEY_BIT_RATE, info.bitrate);
            if ("audio/mp4a-latm".equals(info.mimeType)) {
                encoder.format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            }
        }
        return encoder;
    }

    /** The QR scanner's result callback (DispatchRunnable2 kind 5): the scanning screen (CameraActivity) it reports to. */
    public Object owner;
    /** The QR scanner's pause task (TaskRunnable kind 8): the BarcodeView it pauses. */
    public Object view;
}
