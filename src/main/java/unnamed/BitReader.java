/*
 * Reads unsigned bit fields of 1 to 32 bits from a byte array, most significant bit first. A byte
 * position and a bit position within that byte advance with each read, and remainingBits bounds
 * every read, so readBits never reads past the array end.
 */
package unnamed;

public final class BitReader {
    public final byte[] data;
    public int byteOffset;
    public int bitOffset;

    public BitReader(byte[] data, int byteOffset, int bitOffset) {
        this.data = data;
        this.byteOffset = byteOffset;
        this.bitOffset = bitOffset;
    }

    public BitReader(byte[] data) {
        this.data = data;
    }

    public final int remainingBits() {
        int byteLength = this.data.length;
        // Counts the unread bits: for a 4-byte array at byteOffset 1 and bitOffset 3, this is
        // 3*8-3 = 21.
        return (byteLength - byteOffset) * 8 - bitOffset;
    }

    public final int readBits(int numBits) {
        byte[] buf = this.data;
        // An out-of-range count is reported and returns 0 without moving the position.
        if (numBits < 1 || numBits > 32 || numBits > remainingBits()) {
            ErrorReporter.report(String.valueOf(numBits));
            return 0;
        }
        int value = 0;

        // read the rest of a partly consumed byte first
        if (bitOffset > 0) {
            // For example, with bitOffset 3 and numBits 10, i is 5, so all 5 low bits of this byte
            // are taken (shift 0, mask 31) and the position rolls to the next byte. The loop below
            // then takes that byte's top 5 bits with mask 0xF8 and ends at bitOffset 5.
            int i = 8 - bitOffset;
            int clampedLen = Math.min(numBits, i);
            int shift = i - clampedLen;
            int mask = (255 >> (8 - clampedLen)) << shift;
            int maskedByte = buf[byteOffset] & mask;
            int actual = maskedByte >> shift;
            numBits -= clampedLen;
            bitOffset += clampedLen;
            if (bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
            value = actual;
        }

        while (numBits > 0) {
            if (numBits >= 8) {
                numBits -= 8;
                int byteVal = buf[byteOffset] & 255;
                value = (value << 8) | byteVal;
                byteOffset++;
            } else {
                int sh = 8 - numBits;
                int mk = (255 >> sh) << sh;
                int maskedB = buf[byteOffset] & mk;
                int extracted = maskedB >> sh;
                value = (value << numBits) | extracted;
                bitOffset += numBits;
                break;
            }
        }

        return value;
    }
}
