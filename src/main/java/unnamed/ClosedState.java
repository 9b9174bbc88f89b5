/*
 * A closed channel state that carries an optional cause. Two instances are equal when their causes
 * are equal, a null cause hashes to 0, and toString gives "Closed(null)" when there is no cause.
 */
package unnamed;

public final class ClosedState extends ChannelState {
    public final Throwable cause;

    public ClosedState(Throwable th) {
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClosedState) && CommonUtils.areEqual(this.cause, ((ClosedState) obj).cause);
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
