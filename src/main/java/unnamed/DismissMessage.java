/*
 * A singleton message keyed by the byte 21 whose equality depends only on its type: any
 * DismissMessage equals any other, and all share one fixed hash code and name.
 */
package unnamed;

/** @noinspection SpellCheckingInspection*/
public final class DismissMessage extends ByteKeyedAction {
    public static final DismissMessage INSTANCE = new DismissMessage((byte) 21);

    public DismissMessage(byte b) {
        super(b);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DismissMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -11894264;
    }

    @Override
    public final String toString() {
        return "DismissMessage";
    }
}
