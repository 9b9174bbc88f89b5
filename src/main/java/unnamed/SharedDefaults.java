/*
 * Holds one Codec2 created when the class loads, from a ValueFactory with code 18 and mode 0.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final Codec2 shared;
    static {
        ValueFactory rt = new ValueFactory((byte) 18);
        Codec2 codec = new Codec2(rt, (byte) 0);
        shared = codec;
    }

}
