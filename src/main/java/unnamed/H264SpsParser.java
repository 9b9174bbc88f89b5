// Rewrites an H.264 SPS for the timecode SEI generator: the fields are passed through, and the VUI is written with
// timing info at frameRate, no HRD parameters and pic_struct_present_flag set, as pic_timing SEI with clock
// timestamps needs. constraint.count receives the time_offset_length that SEI then uses (24, its value without HRD).
package unnamed;

public final class H264SpsParser {
    /** Copies the SPS RBSP from the input to the output; the NAL header byte has been read already. */
    public BitStream reader;
    public BitStream writer;
    public float frameRate;
    public DigitCountConstraint constraint;

    /** time_offset_length when neither NAL nor VCL HRD parameters are present (H.264 E.2.1). */
    public static final int DEFAULT_TIME_OFFSET_LENGTH = 24;

    public void parse() throws BitWriterException {
        BitStream bits = reader;
        int profileIdc = bits.readBits(8);
        bits.readBits(8);
        bits.readBits(8);
        bits.readUe();
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244 || profileIdc == 44
                || profileIdc == 83 || profileIdc == 86 || profileIdc == 118 || profileIdc == 128 || profileIdc == 138
                || profileIdc == 139 || profileIdc == 134 || profileIdc == 135) {
            int chromaFormatIdc = bits.readUe();
            if (chromaFormatIdc == 3) {
                bits.readBit();
            }
            bits.readUe();
            bits.readUe();
            bits.readBit();
            if (bits.readBit() == 1) {
                int lists = chromaFormatIdc != 3 ? 8 : 12;
                for (int i = 0; i < lists; i++) {
                    if (bits.readBit() == 1) {
                        copyScalingList(i < 6 ? 16 : 64);
                    }
                }
            }
        }
        bits.readUe();
        int picOrderCntType = bits.readUe();
        if (picOrderCntType == 0) {
            bits.readUe();
        } else if (picOrderCntType == 1) {
            bits.readBit();
            bits.readSe();
            bits.readSe();
            int cycle = bits.readUe();
            for (int i = 0; i < cycle; i++) {
                bits.readSe();
            }
        }
        bits.readUe();
        bits.readBit();
        bits.readUe();
        bits.readUe();
        if (bits.readBit() == 0) {
            bits.readBit();
        }
        bits.readBit();
        if (bits.readBit() == 1) {
            bits.readUe();
            bits.readUe();
            bits.readUe();
            bits.readUe();
        }
        // vui_parameters_present_flag: always written as set
        boolean hasVui = bits.takeBit() == 1;
        writer.writeBit(1);
        if (hasVui) {
            if (bits.readBit() == 1) {
                if (bits.readBits(8) == 255) {
                    bits.readBits(16);
                    bits.readBits(16);
                }
            }
            if (bits.readBit() == 1) {
                bits.readBit();
            }
            if (bits.readBit() == 1) {
                bits.readBits(3);
                bits.readBit();
                if (bits.readBit() == 1) {
                    bits.readBits(24);
                }
            }
            if (bits.readBit() == 1) {
                bits.readUe();
                bits.readUe();
            }
            // the encoder's own timing info and HRD parameters are dropped
            if (bits.takeBit() == 1) {
                bits.takeBits(32);
                bits.takeBits(32);
                bits.takeBit();
            }
            boolean nalHrd = bits.takeBit() == 1;
            if (nalHrd) {
                skipHrd();
            }
            boolean vclHrd = bits.takeBit() == 1;
            if (vclHrd) {
                skipHrd();
            }
            if (nalHrd || vclHrd) {
                bits.takeBit();
            }
            bits.takeBit();
            writeTiming();
            if (bits.readBit() == 1) {
                bits.readBit();
                for (int i = 0; i < 6; i++) {
                    bits.readUe();
                }
            }
        } else {
            // no aspect ratio, overscan, video signal or chroma location info
            writer.writeBits(0L, 4);
            writeTiming();
            // no bitstream restriction
            writer.writeBit(0);
        }
        // rbsp trailing bits
        writer.writeBit(1);
        if (writer.bitPos != 0) {
            writer.writeBits(0L, 8 - writer.bitPos);
        }
    }

    /** timing_info (when a frame rate is known), no NAL/VCL HRD, pic_struct_present_flag set. */
    private void writeTiming() throws BitWriterException {
        if (frameRate > 0.0F) {
            writer.writeBit(1);
            // frame rate = time_scale / (2 * num_units_in_tick)
            writer.writeBits(1000L, 32);
            writer.writeBits((long) (frameRate * 2000.0F), 32);
            writer.writeBit(0);
        } else {
            writer.writeBit(0);
        }
        writer.writeBit(0);
        writer.writeBit(0);
        writer.writeBit(1);
        if (constraint != null) {
            constraint.count = DEFAULT_TIME_OFFSET_LENGTH;
        }
    }

    private void copyScalingList(int size) throws BitWriterException {
        int lastScale = 8;
        int nextScale = 8;
        for (int j = 0; j < size; j++) {
            if (nextScale != 0) {
                int delta = reader.readSe();
                nextScale = (lastScale + delta + 256) % 256;
            }
            lastScale = nextScale == 0 ? lastScale : nextScale;
        }
    }

    /** Reads hrd_parameters without writing them on. */
    private void skipHrd() throws BitWriterException {
        int cpbCount = reader.takeUe() + 1;
        reader.takeBits(4);
        reader.takeBits(4);
        for (int i = 0; i < cpbCount; i++) {
            reader.takeUe();
            reader.takeUe();
            reader.takeBit();
        }
        reader.takeBits(5);
        reader.takeBits(5);
        reader.takeBits(5);
        reader.takeBits(5);
    }
}
