/*
 * Command carrying one reconnect timeout value, with equality and hashing based on that int alone.
 */
package unnamed;

public final class SetReconnectTimeout extends CommandBase {

    public final int timeout;

    public SetReconnectTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof SetReconnectTimeout)) return false;

        SetReconnectTimeout command = (SetReconnectTimeout) other;

        return timeout == command.timeout;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so equal timeouts hash equally.
        return Integer.hashCode(timeout);
    }

    @Override
    public final String toString() {
        return HashUtils.concat(timeout, "SetReconnectTimeout(timeout=", ")");
    }
}
