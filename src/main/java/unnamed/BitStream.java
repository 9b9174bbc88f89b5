// Bit-level copier of a NAL unit's RBSP: each read takes bits from the input and writes them on to the output, so a
// parser can pass fields through and insert or replace others with the write calls (SPS/VPS timing rewrite, SEI).
// With a null input it is a plain bit writer.
package unnamed;

public class BitStream {
    public final byte[] input;
    public final byte[] output;
    /** Next input bit, counted from the start of input. */
    public int readPos;
    /** Output position: whole bytes written, and bits (0..7) of the byte being written. */
    public int bytePos;
    public int bitPos;
    /** Output byte that holds the SEI payload size, filled by writePayloadSize. */
    public int sizeOffset;

    public BitStream(byte[] input, byte[] output) {
        this.input = input;
        this.output = output;
    }

    /** Reads one input bit without writing it on. */
    public final int takeBit() throws BitWriterException {
        if (input == null || readPos >= input.length * 8) {
            throw new BitWriterException("read past the end of the input");
        }
        int bit = (input[readPos >> 3] >> (7 - (readPos & 7))) & 1;
        readPos++;
        return bit;
    }

    /** Reads n (0..32) input bits without writing them on. */
    public final int takeBits(int n) throws BitWriterException {
        int value = 0;
        for (int i = 0; i < n; i++) {
            value = (value << 1) | takeBit();
        }
        return value;
    }

    /** Reads an unsigned Exp-Golomb value without writing it on. */
    public final int takeUe() throws BitWriterException {
        int zeros = 0;
        while (takeBit() == 0) {
            zeros++;
            if (zeros > 31) {
                throw new BitWriterException("bad Exp-Golomb code");
            }
        }
        return (int) ((1L << zeros) - 1 + (zeros == 0 ? 0 : (takeBits(zeros) & 0xFFFFFFFFL)));
    }

    public final int readBit() throws BitWriterException {
        int bit = takeBit();
        writeBit(bit);
        return bit;
    }

    public final int readBits(int n) throws BitWriterException {
        int value = 0;
        for (int i = 0; i < n; i++) {
            value = (value << 1) | readBit();
        }
        return value;
    }

    public final int readByte() throws BitWriterException {
        return readBits(8);
    }

    /** Reads an unsigned Exp-Golomb value, writing its bits on. */
    public final int readUe() throws BitWriterException {
        int zeros = 0;
        while (readBit() == 0) {
            zeros++;
            if (zeros > 31) {
                throw new BitWriterException("bad Exp-Golomb code");
            }
        }
        return (int) ((1L << zeros) - 1 + (zeros == 0 ? 0 : (readBits(zeros) & 0xFFFFFFFFL)));
    }

    /** Reads a signed Exp-Golomb value, writing its bits on. */
    public final int readSe() throws BitWriterException {
        int code = readUe();
        return (code & 1) != 0 ? (code + 1) / 2 : -(code / 2);
    }

    /** Passes n bits through unread. */
    public final void skipBits(int n) throws BitWriterException {
        for (int i = 0; i < n; i++) {
            readBit();
        }
    }

    public final void writeBit(int bit) throws BitWriterException {
        if (bytePos >= output.length) {
            throw new BitWriterException("write past the end of the buffer");
        }
        if (bitPos == 0) {
            output[bytePos] = 0;
        }
        if ((bit & 1) != 0) {
            output[bytePos] |= (byte) (0x80 >> bitPos);
        }
        bitPos++;
        if (bitPos == 8) {
            bitPos = 0;
            bytePos++;
        }
    }

    /** Writes the low n bits of value, most significant first. */
    public final void writeBits(long value, int n) throws BitWriterException {
        for (int i = n - 1; i >= 0; i--) {
            writeBit((int) (value >>> i) & 1);
        }
    }

    /** Writes an unsigned Exp-Golomb value. */
    public final void writeUe(int value) throws BitWriterException {
        long code = (value & 0xFFFFFFFFL) + 1;
        int bits = 64 - Long.numberOfLeadingZeros(code);
        writeBits(0L, bits - 1);
        writeBits(code, bits);
    }

    /** Stores, at sizeOffset, the number of payload bytes written after it (a partial byte counts whole). */
    public final void writePayloadSize() {
        int end = (bytePos * 8 + bitPos + 7) / 8;
        output[sizeOffset] = (byte) (end - sizeOffset - 1);
    }
}
