// The picture size read from the first SPS of an AVC (avcC) or HEVC (hvcC) decoder configuration record, as RTMP
// video sequence headers carry it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SpsInfo {
    public final int width;
    public final int height;

    public SpsInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Null when the record holds no SPS that can be read. */
    public static SpsInfo parse(String mimeType, byte[] record) {
        // Any RuntimeException raised while parsing becomes a null result, so a truncated record
        // returns null instead of throwing; an index past the end of the array is one such case.
        try {
            // Only "video/hevc" selects the hvcC path; every other MIME type, null included, is
            // read as avcC.
            if ("video/hevc".equals(mimeType)) {
                return parseHevc(record);
            }
            return parseAvc(record);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static SpsInfo parseAvc(byte[] r) {
        // avcC: version, profile, compatibility, level, length size, then the SPS count (low 5 bits) and each SPS
        // with a 16-bit length.
        if (r.length < 8 || r[0] != 1 || (r[5] & 0x1F) == 0) {
            return null;
        }
        // Only the first SPS is read: its 16-bit big-endian length sits in bytes 6 and 7, and its
        // payload starts at byte 8.
        int length = ((r[6] & 255) << 8) | (r[7] & 255);
        BitReader b = new BitReader(unescape(r, 8, length));
        b.skip(8); // NAL header
        // profile_idc decides whether the high-profile fields (chroma format, bit depths, scaling
        // matrices) follow; for other profiles the chroma format stays 1 (4:2:0).
        int profile = b.bits(8);
        b.skip(16); // constraint flags, level
        b.ue(); // sps id
        int chromaFormat = 1;
        if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44 || profile == 83
                || profile == 86 || profile == 118 || profile == 128 || profile == 138 || profile == 139 || profile == 134) {
            // separate_colour_plane_flag is present only for chroma format 3 (4:4:4).
            chromaFormat = b.ue();
            if (chromaFormat == 3) {
                b.skip(1);
            }
            // These are bit_depth_luma and bit_depth_chroma, then the one-bit qpprime bypass flag.
            b.ue();
            b.ue();
            b.skip(1);
            // seq_scaling_matrix_present_flag: when set, there are 8 lists (12 for 4:4:4); the
            // first 6 are 4x4 (16 entries) and the rest 8x8 (64).
            if (b.bits(1) == 1) {
                for (int i = 0; i < (chromaFormat != 3 ? 8 : 12); i++) {
                    if (b.bits(1) == 1) {
                        skipScalingList(b, i < 6 ? 16 : 64);
                    }
                }
            }
        }
        b.ue(); // log2_max_frame_num
        int pocType = b.ue();
        // pic_order_cnt_type 0 carries one ue; type 1 carries a flag, two se offsets and a counted
        // list of se; type 2 carries nothing.
        if (pocType == 0) {
            b.ue();
        } else if (pocType == 1) {
            b.skip(1);
            b.se();
            b.se();
            int count = b.ue();
            for (int i = 0; i < count; i++) {
                b.se();
            }
        }
        b.ue(); // max_num_ref_frames
        b.skip(1);
        // Sizes are coded minus one in 16-pixel macroblocks; for example, 1920x1080 progressive
        // has widthMbs 120 and heightMapUnits 68, giving 1920x1088 before cropping.
        int widthMbs = b.ue() + 1;
        int heightMapUnits = b.ue() + 1;
        int frameMbsOnly = b.bits(1);
        // mb_adaptive_frame_field_flag exists only when frame_mbs_only is 0; map units are then
        // field pairs, which is why the height is doubled below.
        if (frameMbsOnly == 0) {
            b.skip(1);
        }
        b.skip(1);
        int width = widthMbs * 16;
        int height = (2 - frameMbsOnly) * heightMapUnits * 16;
        if (b.bits(1) == 1) {
            int left = b.ue(), right = b.ue(), top = b.ue(), bottom = b.ue();
            // Crop offsets are in chroma sample units: for 4:2:0 progressive both multipliers are
            // 2, so a bottom offset of 4 trims 1088 to 1080.
            int cropX = chromaFormat == 0 || chromaFormat == 3 ? 1 : 2;
            int cropY = (chromaFormat == 1 ? 2 : 1) * (2 - frameMbsOnly);
            width -= (left + right) * cropX;
            height -= (top + bottom) * cropY;
        }
        return new SpsInfo(width, height);
    }

    private static void skipScalingList(BitReader b, int size) {
        int last = 8, next = 8;
        for (int j = 0; j < size; j++) {
            // Once next reaches 0, no more deltas are read and the remaining entries repeat last;
            // adding 256 keeps the modulo non-negative for negative deltas.
            if (next != 0) {
                next = (last + b.se() + 256) % 256;
            }
            last = next == 0 ? last : next;
        }
    }

    /** hvcC (22 bytes of header, array count, arrays: type, count, 16-bit lengths): {type, offset, length} each. */
    static List<int[]> hvccUnits(byte[] r, int stopType) {
        List<int[]> units = new ArrayList<>();
        // Byte 22 is numOfArrays, and the first array starts at offset 23.
        int arrays = r[22] & 255;
        int p = 23;
        for (int a = 0; a < arrays; a++) {
            // The low 6 bits are the NAL unit type; the top two bits hold the completeness flag
            // and a reserved bit.
            int type = r[p] & 0x3F;
            int count = ((r[p + 1] & 255) << 8) | (r[p + 2] & 255);
            p += 3;
            for (int n = 0; n < count; n++) {
                int length = ((r[p] & 255) << 8) | (r[p + 1] & 255);
                units.add(new int[] {type, p + 2, length});
                if (type == stopType) {
                    return units;
                }
                p += 2 + length;
            }
        }
        return units;
    }

    private static SpsInfo parseHevc(byte[] r) {
        if (r.length < 23) {
            return null;
        }
        List<int[]> units = hvccUnits(r, 33);
        // The walk stops on the first type-33 entry, so only that entry can end the list with type
        // 33; any other last entry, or an empty list, gives null.
        int[] sps = units.isEmpty() ? null : units.get(units.size() - 1);
        return sps == null || sps[0] != 33 ? null : parseHevcSps(unescape(r, sps[1], sps[2]));
    }

    private static SpsInfo parseHevcSps(byte[] sps) {
        BitReader b = new BitReader(sps);
        b.skip(16); // NAL header
        b.skip(4);
        // These 3 bits hold sps_max_sub_layers_minus1, which is the loop count the
        // profile_tier_level syntax uses below.
        int maxSubLayers = b.bits(3);
        b.skip(1);
        // profile_tier_level
        b.skip(2 + 1 + 5 + 32 + 48 + 8);
        boolean[] profilePresent = new boolean[8];
        boolean[] levelPresent = new boolean[8];
        for (int i = 0; i < maxSubLayers; i++) {
            profilePresent[i] = b.bits(1) == 1;
            levelPresent[i] = b.bits(1) == 1;
        }
        if (maxSubLayers > 0) {
            // With any sub-layers present, 2-bit reserved pairs pad the flag list out to 8
            // entries.
            for (int i = maxSubLayers; i < 8; i++) {
                b.skip(2);
            }
        }
        for (int i = 0; i < maxSubLayers; i++) {
            if (profilePresent[i]) {
                b.skip(88);
            }
            if (levelPresent[i]) {
                b.skip(8);
            }
        }
        b.ue(); // sps id
        int chromaFormat = b.ue();
        if (chromaFormat == 3) {
            b.skip(1);
        }
        // HEVC codes the luma width and height directly in pixels, not minus one.
        int width = b.ue();
        int height = b.ue();
        if (b.bits(1) == 1) {
            int left = b.ue(), right = b.ue(), top = b.ue(), bottom = b.ue();
            // Conformance window offsets are scaled by 2x2 for 4:2:0, 2x1 for 4:2:2 and 1x1
            // otherwise.
            int subX = chromaFormat == 1 || chromaFormat == 2 ? 2 : 1;
            int subY = chromaFormat == 1 ? 2 : 1;
            width -= (left + right) * subX;
            height -= (top + bottom) * subY;
        }
        return new SpsInfo(width, height);
    }

    /** The NAL unit's bytes without its emulation prevention bytes (00 00 03). */
    private static byte[] unescape(byte[] r, int offset, int length) {
        byte[] out = new byte[length];
        int n = 0, zeros = 0;
        for (int i = offset; i < offset + length; i++) {
            int v = r[i] & 255;
            // After two zero bytes, a 03 is dropped and the zero count reset, so 00 00 03 01
            // becomes 00 00 01.
            if (zeros >= 2 && v == 3) {
                zeros = 0;
                continue;
            }
            zeros = v == 0 ? zeros + 1 : 0;
            out[n++] = (byte) v;
        }
        return java.util.Arrays.copyOf(out, n);
    }

    private static final class BitReader {
        private final byte[] data;
        private int pos;

        BitReader(byte[] data) {
            this.data = data;
        }

        int bits(int count) {
            int v = 0;
            for (int i = 0; i < count; i++) {
                // Bits are read most significant first; pos counts bits, pos>>3 is the byte and
                // 7-(pos&7) the bit within it.
                int bit = (data[pos >> 3] >> (7 - (pos & 7))) & 1;
                v = (v << 1) | bit;
                pos++;
            }
            return v;
        }

        void skip(int count) {
            pos += count;
        }

        int ue() {
            int zeros = 0;
            // Exp-Golomb coding: leading zeros are counted up to the first 1 and that many suffix
            // bits are read; for example, 00111 gives zeros 2 and suffix 3, so (4-1)+3 = 6.
            while (bits(1) == 0) {
                zeros++;
            }
            return (1 << zeros) - 1 + (zeros == 0 ? 0 : bits(zeros));
        }

        int se() {
            int v = ue();
            // Codes 1, 2, 3, 4 map to 1, -1, 2, -2, and 0 stays 0.
            return (v & 1) == 1 ? (v + 1) / 2 : -(v / 2);
        }
    }
}
