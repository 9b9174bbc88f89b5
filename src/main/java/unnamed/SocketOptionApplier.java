/*
 * Applies SO_LINGER and TCP_NODELAY to a SocketChannel. It uses channel.setOption when the static
 * check found StandardSocketOptions, and the channel's Socket setters otherwise. apply forwards
 * straight to applyOptions.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.StandardSocketOptions;
import java.nio.channels.SocketChannel;

public abstract class SocketOptionApplier {

    public static final boolean hasSocketOptions;

    public static final void applyOptions(SocketChannel channel, SocketConfig options) throws IOException {

        int soLinger = options.soLinger;
        Number lingerValue = soLinger;
        // A negative linger value means the option is left unset.
        if (soLinger < 0) {
            lingerValue = null;
        }

        // For example, a soLinger of -1 leaves linger untouched, while 0 turns linger on with a
        // zero timeout.
        if (lingerValue != null) {
            int linger = lingerValue.intValue();
            if (hasSocketOptions) {
                channel.setOption(StandardSocketOptions.SO_LINGER, linger);
            } else {
                Socket socket = channel.socket();
                socket.setSoLinger(true, linger);
            }
        }

        if (hasSocketOptions) {
            // TCP_NODELAY is applied on every call; unlike linger, it has no value that skips it.
            channel.setOption(StandardSocketOptions.TCP_NODELAY, options.tcpNoDelay);
        } else {
            Socket socket = channel.socket();
            socket.setTcpNoDelay(options.tcpNoDelay);
        }

    }

    /** The options of a client socket, applied before the channel connects: the same as applyOptions. */
    public static final void apply(SocketChannel channel, SocketConfig options) throws IOException {
        applyOptions(channel, options);
    }

    static {
        boolean available = false;

        try {
            // Checked once when the class loads. A ClassNotFoundException leaves the flag false,
            // which selects the Socket fallback for all later calls.
            Class.forName("java.net.StandardSocketOptions");
            available = true;
        } catch (ClassNotFoundException e) {
        }

        hasSocketOptions = available;
    }
}
