// BitStream used only to write (the SEI generator gives it no input).
package unnamed;

public final class BitWriter extends BitStream {
    public BitWriter(byte[] input, byte[] output) {
        super(input, output);
    }
}
