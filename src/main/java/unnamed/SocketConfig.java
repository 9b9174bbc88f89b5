package unnamed;

/**
 * The options of a client TCP socket that SocketOptionApplier writes to the channel: SO_LINGER in seconds (a
 * negative value leaves it unset) and TCP_NODELAY.
 */
public final class SocketConfig {
    public final int soLinger;
    public final boolean tcpNoDelay;

    public SocketConfig(int soLinger, boolean tcpNoDelay) {
        this.soLinger = soLinger;
        this.tcpNoDelay = tcpNoDelay;
    }
}
