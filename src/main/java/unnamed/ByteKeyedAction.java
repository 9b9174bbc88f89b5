package unnamed;

/**
 * Base of value objects that carry the kind key they were built with (camera focus, white
 * balance and torch commands).
 */
public abstract class ByteKeyedAction {
    public final byte kind;

    public ByteKeyedAction(byte kind) {
        this.kind = kind;
    }
}
