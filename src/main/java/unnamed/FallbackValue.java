/*
 * One shared ByteKeyedAction instance built with code 15.
 */
package unnamed;

public final class FallbackValue extends ByteKeyedAction {
    public static final FallbackValue INSTANCE = new FallbackValue((byte) 15);
    public FallbackValue(byte code) {
        super(code);
    }
}
