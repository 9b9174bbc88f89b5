// Holder of the lower-case hex form of a byte array, handing on to ByteUtils.toHex.
package unnamed;

public final class HexUtils {
    private HexUtils() {
    }

    /** Lower-case hex of all the bytes: {0x0f, 0xa0} gives "0fa0". */
    public static String toHex(byte[] data) {
        return ByteUtils.toHex(data, 0, data.length);
    }
}
