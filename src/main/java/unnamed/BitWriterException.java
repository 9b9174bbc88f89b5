// Thrown by BitStream when a read runs past its input or a write past its output buffer.
package unnamed;

public class BitWriterException extends Exception {
    public BitWriterException(String message) {
        super(message);
    }
}
