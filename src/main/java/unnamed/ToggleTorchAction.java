/*
 * Action object of kind 21 whose instances are all equal to one another, matching a fixed hash
 * code.
 */
package unnamed;

public final class ToggleTorchAction extends ByteKeyedAction {
    public static final ToggleTorchAction INSTANCE = new ToggleTorchAction((byte) 21);

    public ToggleTorchAction(byte kind) {
        super(kind);
    }

    @Override
    public final boolean equals( Object other) {
        if (this == other) return true;
        // kind is not compared, so any two instances are equal.
        if (!(other instanceof ToggleTorchAction)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2005856509;
    }

    @Override
    public final String toString() {
        return "ToggleTorch";
    }
}
