/*
 * Keeps two ints narrowed to a byte and a short; 300 becomes byte 44.
 */
package unnamed;

public final class PackedIntPair {
    public final byte lowByte;
    public final short lowShort;

    public PackedIntPair(int lowByte, int lowShort) {
        this.lowByte = (byte) lowByte;
        this.lowShort = (short) lowShort;
    }

}
