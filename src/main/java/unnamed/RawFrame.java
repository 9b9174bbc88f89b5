// The raw frame a scanned code was decoded from: its bytes, rotation and image format.
package unnamed;

public class RawFrame {
    /** The frame's bytes (its width and height are the reader's byteOffset and bitOffset), its rotation and its ImageFormat. */
    public BitReader reader;
    public int rotation;
    public int format;
}
