// NAL unit payload conversion: emulation prevention bytes (00 00 03) taken out to get the RBSP, and put back in.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class NalUtils {
    private NalUtils() {
    }

    /** The RBSP of a NAL unit: every 03 that follows two zero bytes is dropped. */
    public static byte[] stripNal2Rbsp(byte[] nal) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(nal.length);
        int zeros = 0;
        for (byte b : nal) {
            if (zeros >= 2 && b == 3) {
                zeros = 0;
                continue;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /**
     * The NAL unit bytes of the first length bytes of an RBSP: an 03 goes in after two zero bytes whenever the next
     * byte is 00..03, so the unit holds no start code (the inverse of stripNal2Rbsp).
     */
    public static byte[] removeEmulationPrevention(byte[] rbsp, int length) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(length + length / 2);
        int zeros = 0;
        for (int i = 0; i < length; i++) {
            byte b = rbsp[i];
            if (zeros >= 2 && (b & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }
}
