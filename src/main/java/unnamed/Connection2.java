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
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;

import org.json.JSONObject;

public abstract class Connection2 implements EventListener {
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

    private ByteBuffer pending;
    private final ByteBuffer received = ByteBuffer.allocate(RECEIVE_BUFFER_SIZE);
    private SSLEngine engine;
    private ByteBuffer netIn;
    private ByteBuffer netOut;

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
        this.channel = SocketChannel.open();
        this.channel.configureBlocking(false);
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
    public void onEvents(List<ConnectionEvent> events) {
    }

    @Override
    public void onEventBatch(List ids) {
    }

    @Override
    public void onClose() {
        disconnect();
    }

    @Override
    public MediaStream getStreamById(int id) {
        return null;
    }

    @Override
    public Collection getStreams() {
        return Collections.emptyList();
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
        ByteBuffer queue = this.pending;
        if (queue == null) {
            queue = ByteBuffer.allocate(Math.max(65536, length));
        } else if (queue.remaining() < length) {
            ByteBuffer larger = ByteBuffer.allocate(Math.max(queue.capacity() * 2, queue.position() + length));
            ((Buffer) queue).flip();
            larger.put(queue);
            queue = larger;
        }
        queue.put(data, offset, length);
        this.pending = queue;
        updateBufferView();
    }

    /** buffer shows the queued bytes (its remaining() is what still waits for the socket). */
    private void updateBufferView() {
        ByteBuffer view = this.pending.duplicate();
        ((Buffer) view).flip();
        this.buffer = view;
    }

    /** Bytes given to the connection that the socket hasn't taken yet. */
    public synchronized int backlog() {
        return (this.pending != null ? this.pending.position() : 0) + (this.netOut != null ? this.netOut.remaining() : 0);
    }

    /** Writes what the socket takes of the queue; the rest waits until the socket is writable. */
    public synchronized void flush() {
        if (!this.connected || this.closed || this.pending == null) {
            return;
        }
        try {
            ByteBuffer queue = this.pending;
            if (this.engine == null) {
                ((Buffer) queue).flip();
                try {
                    this.channel.write(queue);
                } finally {
                    queue.compact();
                }
            } else if (drainNetOut()) {
                ((Buffer) queue).flip();
                try {
                    while (queue.hasRemaining()) {
                        ((Buffer) this.netOut).clear();
                        SSLEngineResult result = this.engine.wrap(queue, this.netOut);
                        ((Buffer) this.netOut).flip();
                        if (result.getStatus() == SSLEngineResult.Status.CLOSED) {
                            throw new IOException("TLS closed");
                        }
                        if (!drainNetOut()) {
                            break;
                        }
                    }
                } finally {
                    queue.compact();
                }
            }
            // The manager flushes again once nothing remains; remaining() is what still waits.
            updateBufferView();
            SelectionKey key = this.channel.keyFor(this.selector);
            if (key != null && key.isValid()) {
                key.interestOps(backlog() > 0 ? SelectionKey.OP_READ | SelectionKey.OP_WRITE : SelectionKey.OP_READ);
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            close();
        }
    }

    /** Handles what the connection thread's selector found ready for this connection. Errors close it. */
    public void handleReadyKey(SelectionKey key) {
        try {
            if (key.isConnectable()) {
                if (!this.channel.finishConnect()) {
                    return;
                }
                if (this.secure) {
                    SSLEngine sslEngine = SSLContext.getDefault().createSSLEngine(this.host, this.port);
                    sslEngine.setUseClientMode(true);
                    this.engine = sslEngine;
                    this.netIn = ByteBuffer.allocate(sslEngine.getSession().getPacketBufferSize());
                    this.netOut = ByteBuffer.allocate(sslEngine.getSession().getPacketBufferSize());
                    ((Buffer) this.netOut).flip();
                    sslEngine.beginHandshake();
                    key.interestOps(SelectionKey.OP_READ);
                    handshake(key);
                } else {
                    key.interestOps(SelectionKey.OP_READ);
                    connected();
                }
                return;
            }
            if (key.isValid() && key.isReadable()) {
                read(key);
            }
            if (!this.closed && key.isValid() && key.isWritable()) {
                if (this.engine != null && !this.connected) {
                    handshake(key);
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

    private void connected() {
        this.connected = true;
        this.inactivityCount = 0;
        onConnect();
    }

    private void read(SelectionKey key) throws IOException {
        if (this.engine == null) {
            if (this.channel.read(this.received) < 0) {
                throw new IOException("connection closed by the server");
            }
        } else {
            if (this.channel.read(this.netIn) < 0) {
                throw new IOException("connection closed by the server");
            }
            if (!this.connected) {
                handshake(key);
                if (!this.connected) {
                    return;
                }
            }
            unwrap();
        }
        if (this.received.position() > 0) {
            this.inactivityCount = 0;
            ((Buffer) this.received).flip();
            try {
                onReceive(this.received);
            } finally {
                this.received.compact();
            }
            if (!this.received.hasRemaining()) {
                throw new IOException("receive buffer overflow");
            }
        }
    }

    private void unwrap() throws IOException {
        ((Buffer) this.netIn).flip();
        try {
            while (this.netIn.hasRemaining()) {
                SSLEngineResult result = this.engine.unwrap(this.netIn, this.received);
                if (result.getStatus() == SSLEngineResult.Status.CLOSED) {
                    throw new IOException("TLS closed");
                }
                if (result.getStatus() != SSLEngineResult.Status.OK) {
                    break;
                }
            }
        } finally {
            this.netIn.compact();
        }
    }

    /** Runs the TLS handshake as far as the socket allows; once it is done the connection counts as connected. */
    private void handshake(SelectionKey key) throws IOException {
        SSLEngine sslEngine = this.engine;
        while (true) {
            switch (sslEngine.getHandshakeStatus()) {
                case NEED_TASK: {
                    Runnable task;
                    while ((task = sslEngine.getDelegatedTask()) != null) {
                        task.run();
                    }
                    break;
                }
                case NEED_WRAP: {
                    if (!drainNetOut()) {
                        return;
                    }
                    ((Buffer) this.netOut).clear();
                    SSLEngineResult result = sslEngine.wrap(ByteBuffer.allocate(0), this.netOut);
                    ((Buffer) this.netOut).flip();
                    if (result.getStatus() == SSLEngineResult.Status.CLOSED) {
                        throw new SSLException("TLS closed during handshake");
                    }
                    if (!drainNetOut()) {
                        return;
                    }
                    break;
                }
                case NEED_UNWRAP: {
                    ((Buffer) this.netIn).flip();
                    SSLEngineResult result;
                    try {
                        result = sslEngine.unwrap(this.netIn, this.received);
                    } finally {
                        this.netIn.compact();
                    }
                    if (result.getStatus() == SSLEngineResult.Status.BUFFER_UNDERFLOW) {
                        return;
                    }
                    if (result.getStatus() == SSLEngineResult.Status.CLOSED) {
                        throw new SSLException("TLS closed during handshake");
                    }
                    break;
                }
                default: {
                    if (!drainNetOut()) {
                        return;
                    }
                    key.interestOps(SelectionKey.OP_READ);
                    connected();
                    return;
                }
            }
        }
    }

    /** Writes the encrypted bytes waiting in netOut; false when the socket can't take them all now. */
    private boolean drainNetOut() throws IOException {
        while (this.netOut.hasRemaining()) {
            if (this.channel.write(this.netOut) <= 0) {
                SelectionKey key = this.channel.keyFor(this.selector);
                if (key != null && key.isValid()) {
                    key.interestOps(SelectionKey.OP_READ | SelectionKey.OP_WRITE);
                }
                return false;
            }
        }
        return true;
    }
}
