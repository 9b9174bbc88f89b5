// What the player needs of a talkback stream's codec configuration: its mime type, for video the picture size and
// parameter sets, for audio the sample rate, channel count and decoder configuration.
package unnamed;

import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SequenceHeader {
    /** Annex B start code: written before each AVC parameter set; HEVC sets are stored with it. */
    public static final byte[] startCode = {0, 0, 0, 1};

    public String mimeType;
    public int width;
    public int height;
    /** AVC: the first SPS and PPS without start code. HEVC: all VPS, SPS and PPS units, each after a start code. */
    public byte[] vps;
    public byte[] sps;
    public byte[] pps;
    public int sampleRate;
    public int channelCount;
    /** The audio decoder configuration (AAC AudioSpecificConfig, Opus identification header). */
    public byte[] audioConfig;

    /** The header of a codec configuration record (AVC/HEVC decoder configuration, AAC AudioSpecificConfig). */
    public static SequenceHeader parse(String mimeType, byte[] config) {
        if (mimeType == null || config == null) {
            return null;
        }
        SequenceHeader header = new SequenceHeader();
        header.mimeType = mimeType;
        if (mimeType.startsWith("video")) {
            SpsInfo info = SpsInfo.parse(mimeType, config);
            if (info == null) {
                return null;
            }
            header.width = info.width;
            header.height = info.height;
            try {
                if (MediaFormat.MIMETYPE_VIDEO_HEVC.equals(mimeType)) {
                    header.readHvcc(config);
                } else {
                    header.readAvcc(config);
                }
            } catch (RuntimeException e) {
                return null;
            }
        } else if (MediaFormat.MIMETYPE_AUDIO_AAC.equals(mimeType)) {
            if (config.length < 2) {
                return null;
            }
            // AudioSpecificConfig: 5 bits object type, 4 bits frequency index (15: 24 bits of rate), 4 bits channels.
            int index = ((config[0] & 0x07) << 1) | ((config[1] & 0x80) >> 7);
            int channels;
            if (index == 15) {
                if (config.length < 5) {
                    return null;
                }
                header.sampleRate = ((config[1] & 0x7F) << 17) | ((config[2] & 255) << 9) | ((config[3] & 255) << 1)
                        | ((config[4] & 0x80) >> 7);
                channels = (config[4] & 0x78) >> 3;
            } else {
                if (index >= AAC_RATES.length) {
                    return null;
                }
                header.sampleRate = AAC_RATES[index];
                channels = (config[1] & 0x78) >> 3;
            }
            header.channelCount = channels == 7 ? 8 : channels;
            header.audioConfig = config;
        } else {
            header.audioConfig = config;
        }
        return header;
    }

    private static final int[] AAC_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000,
            11025, 8000, 7350};

    /** Opus streams carry no configuration; the player uses the built-in one (48 kHz stereo, no pre-skip). */
    public static SequenceHeader forOpus() {
        SequenceHeader header = new SequenceHeader();
        header.mimeType = "audio/opus";
        header.sampleRate = 48000;
        header.channelCount = 2;
        ByteBuffer head = ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN);
        head.put(new byte[] {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'});
        head.put((byte) 1).put((byte) 2).putShort((short) 0).putInt(48000).putShort((short) 0).put((byte) 0);
        header.audioConfig = head.array();
        return header;
    }

    /** Puts the codec configuration into a decoder format (csd-0 and, where the codec has them, csd-1 and csd-2). */
    public void applyTo(MediaFormat format) {
        if (MediaFormat.MIMETYPE_VIDEO_AVC.equals(mimeType)) {
            if (sps != null && pps != null) {
                format.setByteBuffer("csd-0", ByteBuffer.wrap(concat(startCode, sps)));
                format.setByteBuffer("csd-1", ByteBuffer.wrap(concat(startCode, pps)));
            }
        } else if (MediaFormat.MIMETYPE_VIDEO_HEVC.equals(mimeType)) {
            if (vps != null && sps != null && pps != null) {
                format.setByteBuffer("csd-0", ByteBuffer.wrap(concat(concat(vps, sps), pps)));
            }
        } else if (audioConfig != null) {
            format.setByteBuffer("csd-0", ByteBuffer.wrap(audioConfig));
            if (MediaFormat.MIMETYPE_AUDIO_OPUS.equals(mimeType)) {
                // Codec delay and seek pre-roll in nanoseconds: none and 80 ms.
                format.setByteBuffer("csd-1", ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(0, 0L));
                format.setByteBuffer("csd-2", ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(0, 80000000L));
            }
        }
    }

    private void readAvcc(byte[] r) {
        // avcC: 5 bytes, the SPS count (low 5 bits) and each SPS with a 16-bit length, then the PPS count and each PPS.
        int p = 5;
        int count = r[p++] & 0x1F;
        for (int i = 0; i < count; i++) {
            int length = ((r[p] & 255) << 8) | (r[p + 1] & 255);
            p += 2;
            if (sps == null) {
                sps = copy(r, p, length);
            }
            p += length;
        }
        count = r[p++] & 255;
        for (int i = 0; i < count; i++) {
            int length = ((r[p] & 255) << 8) | (r[p + 1] & 255);
            p += 2;
            if (pps == null) {
                pps = copy(r, p, length);
            }
            p += length;
        }
    }

    private void readHvcc(byte[] r) {
        ByteArrayOutputStream vpsOut = new ByteArrayOutputStream();
        ByteArrayOutputStream spsOut = new ByteArrayOutputStream();
        ByteArrayOutputStream ppsOut = new ByteArrayOutputStream();
        for (int[] unit : SpsInfo.hvccUnits(r, -1)) {
            ByteArrayOutputStream out = unit[0] == 32 ? vpsOut : unit[0] == 33 ? spsOut : unit[0] == 34 ? ppsOut : null;
            if (out != null) {
                out.write(startCode, 0, startCode.length);
                out.write(r, unit[1], unit[2]);
            }
        }
        vps = vpsOut.toByteArray();
        sps = spsOut.toByteArray();
        pps = ppsOut.toByteArray();
    }

    private static byte[] copy(byte[] source, int offset, int length) {
        if (offset + length > source.length) {
            throw new IndexOutOfBoundsException();
        }
        byte[] result = new byte[length];
        System.arraycopy(source, offset, result, 0, length);
        return result;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }
}
