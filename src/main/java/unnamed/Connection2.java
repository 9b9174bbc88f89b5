// Base of the talkback (playback) TCP connections of ConnectionManager2: a non-blocking socket channel on the
// manager's selector, wrapped in TLS for the secure schemes, with the queue of bytes the socket hasn't taken yet.
// Subclasses speak the protocol (RTMP play, SLDP over WebSocket, HTTP) through the on* hooks.
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

import org.json.JSONObject;

public abstract class Connection2 implements EventListener, TlsSocket.Owner {
    private static final String TAG = "Connection";
    /** Received bytes waiting for the protocol; an RTMP handshake (3073 bytes) or a chunk must fit. */
    private static final int RECEIVE_BUFFER_SIZE = 1024 * 1024;

    public final int connectionId;
    public final String host;
    public final int port;
    public final boolean secure;
    public final String userAgent;
    public final String userName;
    public final String password;
    /** Connections that must still be ready when their turn comes to connect (see isReady). */
    public final boolean checkRequired;
    public final Selector selector;
    public final EmptyMarker lock;
    public final Connection3 stateProvider;
    public final SocketChannel channel;
    /** Rounds of the manager's inactivity check since data last arrived; above 5 the connection is closed. */
    public int inactivityCount;
    /** Extra fields of the last status or error the server sent (onStatus / _error), reported with each state. */
    public JSONObject extraInfo = new JSONObject();
    public boolean connected;
    public boolean closed;
    /** Bytes queued for the socket, ready to be written (position to limit); null until something is sent. */
    public Buffer buffer;

    private final TlsSocket socket = new TlsSocket(this, RECEIVE_BUFFER_SIZE);

    public Connection2(SettingsRecord2 settings, Selector selector, EmptyMarker lock, Connection3 stateProvider) throws IOException {
        this.connectionId = settings.id;
        this.host = settings.title;
        this.port = settings.count;
        this.secure = settings.enabled;
        this.userAgent = settings.category;
        this.userName = settings.label;
        this.password = settings.description;
        this.checkRequired = settings.visible;
        this.selector = selector;
        this.lock = lock;
        this.stateProvider = stateProvider;
        this.channel = this.socket.channel;
    }

    /** The TCP (and TLS) connection is up. */
    public abstract void onConnect();

    /** Gets the received bytes (position 0 to the limit) and moves the position past those it has handled. */
    public abstract void onReceive(ByteBuffer buffer);

    /** Everything queued has been written and the socket takes data again. */
    public void onReady() {
    }

    /** The server's tracks (streams) were set up or changed; the player is told on its next events. */
    public void onTracksChanged() {
        Log.d(TAG, "onTracksChanged: id=" + this.connectionId);
        Connection3 protocol = ConnectionManager2.INSTANCE.getProtocol(this.connectionId);
        if (protocol != null) {
            protocol.onTracksChanged(this.connectionId, getStreams());
        }
    }

    /** A connection removed from the queue before it connected isn't connected any more. */
    public boolean isReady() {
        return !this.closed;
    }

    public void notifyState(ConnectionState3 state, ConnectionStatus status) {
        ConnectionManager2.INSTANCE.notifyStateChanged(this.connectionId, state, status, this.extraInfo);
    }

    @Override
    public void onClose() {
        disconnect();
    }

    /** Closes the connection; the subclass reports the state. */
    public void close() {
        disconnect();
    }

    public synchronized void disconnect() {
        this.closed = true;
        this.connected = false;
        SelectionKey key = this.channel.keyFor(this.selector);
        if (key != null) {
            key.cancel();
        }
        try {
            this.channel.close();
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /** Queues the first length bytes of data (a chunk header); they go out with the next sendBytes or flush. */
    public void writeHeader(byte[] data, int length) throws IOException {
        queue(data, 0, length);
    }

    /** Queues the bytes and sends as much of the queue as the socket takes now. */
    public void sendBytes(byte[] data, int offset, int length) throws IOException {
        queue(data, offset, length);
        flush();
    }

    private synchronized void queue(byte[] data, int offset, int length) {
        this.socket.queue(data, offset, length);
        updateBufferView();
    }

    /** buffer shows the queued bytes (its remaining() is what still waits for the socket). */
    private void updateBufferView() {
        ByteBuffer view = this.socket.pending.duplicate();
        ((Buffer) view).flip();
        this.buffer = view;
    }

    /** Bytes given to the connection that the socket hasn't taken yet. */
    public synchronized int backlog() {
        return this.socket.backlog();
    }

    /** Writes what the socket takes of the queue; the rest waits until the socket is writable. */
    public synchronized void flush() {
        if (!this.connected || this.closed || this.buffer == null) {
            return;
        }
        try {
            this.socket.flush();
            // The manager flushes again once nothing remains; remaining() is what still waits.
            updateBufferView();
            this.socket.interest(backlog() > 0 ? SelectionKey.OP_READ | SelectionKey.OP_WRITE : SelectionKey.OP_READ);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            close();
        }
    }

    /** Handles what the connection thread's selector found ready for this connection. Errors close it. */
    public void handleReadyKey(SelectionKey key) {
        try {
            if (key.isConnectable()) {
                this.socket.finishConnect(key, this.host, this.port, this.secure);
                return;
            }
            if (key.isValid() && key.isReadable()) {
                read();
            }
            if (!this.closed && key.isValid() && key.isWritable()) {
                if (!this.socket.writable()) {
                    return;
                }
                flush();
                if (backlog() == 0 && !this.closed) {
                    onReady();
                }
            }
        } catch (IOException | RuntimeException | java.security.NoSuchAlgorithmException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            close();
        }
    }

    @Override
    public SelectionKey key() {
        return this.channel.keyFor(this.selector);
    }

    @Override
    public void connected() {
        this.connected = true;
        this.inactivityCount = 0;
        onConnect();
    }

    private void read() throws IOException {
        ByteBuffer received = this.socket.received;
        if (this.socket.read() && received.position() > 0) {
            this.inactivityCount = 0;
            ((Buffer) received).flip();
            try {
                onReceive(received);
            } finally {
                received.compact();
            }
            if (!received.hasRemaining()) {
                throw new IOException("receive buffer overflow");
            }
        }
    }
}
