/*
 * Stateless action singleton: every StartAction equals every other, so hashCode returns one fixed
 * constant, which keeps it consistent with equals.
 */
package unnamed;

public final class StartAction extends ActionBase {
    public static final StartAction INSTANCE = new StartAction((byte) 21);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof StartAction;
    }

    @Override
    public final int hashCode() {
        return 264548653;
    }

    @Override
    public final String toString() {
        return "StartAction";
    }

    public StartAction(byte b) {
        super(b);
    }
}
