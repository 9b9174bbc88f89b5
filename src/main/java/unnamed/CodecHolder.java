/*
 * Builds one shared Codec2 from a fixed CodecConfig when the class loads.
 */
package unnamed;

public abstract class CodecHolder {
    public static final Codec2 defaultCodec;

    static {
        CodecConfig config = new CodecConfig((byte) 5);
        defaultCodec = new Codec2(config, (byte) 0);
    }
}
