// Base of the streamer's TCP senders (RTMP): a non-blocking socket channel on the FrameListener's selector,
// wrapped in TLS when the URL asks for it, with the queue of bytes the socket hasn't taken yet and the
// frame counters of the stream. The subclass speaks the protocol through the on* hooks.
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;

public abstract class BaseConnection extends BaseSender {
    private static final String TAG = "BaseConnection";
    /** Received bytes waiting for the protocol; a message chunk must fit. */
    private static final int RECEIVE_BUFFER_SIZE = 256 * 1024;

    public int streamId;
    public final FrameListener holder;
    public final RecordingMode mediaType;
    public final String host;
    public final int port;
    public final boolean secure;
    /** Milliseconds the connection (TCP and TLS) may take before onTimeout. */
    public final int timeout;
    public final long createdAt = SystemClock.uptimeMillis();

    /** Largest write the transport takes at once: a TLS record's payload, or 64 KB over plain TCP. */
    public int sendLimit = 65536;
    /** Sequence number (presentation time) of the first frame sent; media timestamps count from it. */
    public long baseTimestamp;
    /** frameIndex of the last video frame sent; a video frame that doesn't follow it must be a key frame. */
    public long lastVideoDts = Long.MIN_VALUE / 2;
    public long videoFramesSent;
    public long audioFramesSent;
    public long bytesSent;
    public boolean connected;
    public boolean closed;

    public SocketChannel channel;
    public SelectionKey key;
    public SSLEngine engine;
    /** Bytes the protocol has been given to send, filled from 0 to the position. */
    private ByteBuffer pending = ByteBuffer.allocate(64 * 1024);
    /** Received (decrypted) bytes, filled from 0 to the position. */
    private final ByteBuffer received = ByteBuffer.allocate(RECEIVE_BUFFER_SIZE);
    /** TLS records: netIn filled from 0 to the position, netOut ready to be written. */
    private ByteBuffer netIn;
    private ByteBuffer netOut;

    public BaseConnection(FrameListener holder, int streamId, RecordingMode mediaType, String host, int port,
            boolean secure, int timeout) throws IOException {
        this.holder = holder;
        this.streamId = streamId;
        this.mediaType = mediaType;
        this.host = host;
        this.port = port;
        this.secure = secure;
        this.timeout = timeout;
        this.channel = SocketChannel.open();
        this.channel.configureBlocking(false);
    }

    /** Starts connecting; the selector thread takes the connection up on its next round. */
    public void start() throws IOException {
        this.channel.connect(new InetSocketAddress(this.host, this.port));
        this.holder.register(this);
    }

    public abstract void onConnect();

    public abstract void onTimeout();

    /** Gets the received bytes (filled from 0 to the position) and removes those it has handled. */
    public abstract int onReceive(ByteBuffer buffer);

    /** The socket takes data again (or new frames may be sent). */
    public abstract void onWritable();

    public void notifyState(ConnectionState2 state, ConnectResult result) {
        this.holder.onStateChanged(this.streamId, state, result);
    }

    /** A video frame is being sent. */
    public void writeVideo(VideoFrame frame) {
        this.lastVideoDts = frame.frameIndex;
    }

    /** An audio frame is being sent. */
    public void writeAudio(VideoFrame frame) {
    }

    /** Bytes given to the connection that the socket hasn't taken yet. */
    public int backlog() {
        return this.pending.position() + (this.netOut != null ? this.netOut.remaining() : 0);
    }

    /** Queues bytes; they go out with the next writeData. */
    public void writeHeader(byte[] data, int offset, int length) {
        if (this.pending.remaining() < length) {
            ByteBuffer larger = ByteBuffer.allocate(Math.max(this.pending.capacity() * 2, this.pending.position() + length));
            this.pending.flip();
            larger.put(this.pending);
            this.pending = larger;
        }
        this.pending.put(data, offset, length);
    }

    /** Queues bytes and sends as much of the queue as the socket takes now; the rest goes when it is writable. */
    public void writeData(byte[] data, int offset, int length) throws IOException {
        writeHeader(data, offset, length);
        flush();
    }

    @Override
    public void cancel() {
        close();
    }

    public synchronized void close() {
        this.closed = true;
        this.connected = false;
        SelectionKey selectionKey = this.key;
        if (selectionKey != null) {
            selectionKey.cancel();
        }
        try {
            this.channel.close();
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /** Called by the selector thread; a connection that hasn't connected within its timeout gets onTimeout. */
    public void checkTimeout(long now) {
        if (!this.connected && !this.closed && now - this.createdAt > this.timeout) {
            onTimeout();
        }
    }

    /** Handles what the selector found ready for this connection. Errors close it. */
    public void handleReadyKey(SelectionKey selectionKey) {
        try {
            if (selectionKey.isConnectable()) {
                if (!this.channel.finishConnect()) {
                    return;
                }
                if (this.secure) {
                    SSLEngine sslEngine = SSLContext.getDefault().createSSLEngine(this.host, this.port);
                    sslEngine.setUseClientMode(true);
                    this.engine = sslEngine;
                    this.netIn = ByteBuffer.allocate(sslEngine.getSession().getPacketBufferSize());
                    this.netOut = ByteBuffer.allocate(sslEngine.getSession().getPacketBufferSize());
                    this.netOut.flip();
                    this.sendLimit = sslEngine.getSession().getApplicationBufferSize();
                    sslEngine.beginHandshake();
                    selectionKey.interestOps(SelectionKey.OP_READ);
                    handshake();
                } else {
                    selectionKey.interestOps(SelectionKey.OP_READ);
                    connected();
                }
                return;
            }
            if (selectionKey.isValid() && selectionKey.isReadable()) {
                read();
            }
            if (!this.closed && selectionKey.isValid() && selectionKey.isWritable()) {
                if (this.engine != null && !this.connected) {
                    handshake();
                    return;
                }
                flush();
                if (backlog() == 0) {
                    selectionKey.interestOps(SelectionKey.OP_READ);
                    onWritable();
                }
            }
        } catch (IOException | RuntimeException | java.security.NoSuchAlgorithmException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            close();
        }
    }

    /** Lets a publishing connection send the frames that arrived since the last round. */
    public void pump() {
        if (this.connected && !this.closed && backlog() == 0) {
            onWritable();
        }
    }

    private void connected() {
        this.connected = true;
        onConnect();
    }

    private void read() throws IOException {
        if (this.engine == null) {
            int count = this.channel.read(this.received);
            if (count < 0) {
                throw new IOException("connection closed by the server");
            }
        } else {
            int count = this.channel.read(this.netIn);
            if (count < 0) {
                throw new IOException("connection closed by the server");
            }
            if (!this.connected) {
                handshake();
                if (!this.connected) {
                    return;
                }
            }
            unwrap();
        }
        if (this.received.position() > 0) {
            onReceive(this.received);
            if (!this.received.hasRemaining()) {
                throw new IOException("receive buffer overflow");
            }
        }
    }

    /** Decrypts the TLS records in netIn into received. */
    private void unwrap() throws IOException {
        this.netIn.flip();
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
    private void handshake() throws IOException {
        SSLEngine sslEngine = this.engine;
        while (true) {
            SSLEngineResult.HandshakeStatus status = sslEngine.getHandshakeStatus();
            switch (status) {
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
                    this.netOut.clear();
                    SSLEngineResult result = sslEngine.wrap(ByteBuffer.allocate(0), this.netOut);
                    this.netOut.flip();
                    if (result.getStatus() == SSLEngineResult.Status.CLOSED) {
                        throw new SSLException("TLS closed during handshake");
                    }
                    if (!drainNetOut()) {
                        return;
                    }
                    break;
                }
                case NEED_UNWRAP: {
                    this.netIn.flip();
                    SSLEngineResult result;
                    try {
                        result = sslEngine.unwrap(this.netIn, this.received);
                    } finally {
                        this.netIn.compact();
                    }
                    if (result.getStatus() == SSLEngineResult.Status.BUFFER_UNDERFLOW) {
                        // More of the server's record is needed: wait for the next read.
                        return;
                    }
                    if (result.getStatus() == SSLEngineResult.Status.CLOSED) {
                        throw new SSLException("TLS closed during handshake");
                    }
                    break;
                }
                default: {
                    // FINISHED or NOT_HANDSHAKING: the session is up.
                    if (!drainNetOut()) {
                        return;
                    }
                    this.key.interestOps(SelectionKey.OP_READ);
                    connected();
                    return;
                }
            }
        }
    }

    /** Writes the encrypted bytes waiting in netOut; false when the socket can't take them all now. */
    private boolean drainNetOut() throws IOException {
        while (this.netOut.hasRemaining()) {
            int count = this.channel.write(this.netOut);
            if (count <= 0) {
                this.key.interestOps(SelectionKey.OP_READ | SelectionKey.OP_WRITE);
                return false;
            }
            this.bytesSent += count;
        }
        return true;
    }

    private void flush() throws IOException {
        if (!this.connected || this.closed) {
            return;
        }
        if (this.engine == null) {
            this.pending.flip();
            try {
                this.bytesSent += this.channel.write(this.pending);
            } finally {
                this.pending.compact();
            }
        } else if (drainNetOut()) {
            this.pending.flip();
            try {
                while (this.pending.hasRemaining()) {
                    this.netOut.clear();
                    SSLEngineResult result = this.engine.wrap(this.pending, this.netOut);
                    this.netOut.flip();
                    if (result.getStatus() == SSLEngineResult.Status.CLOSED) {
                        throw new IOException("TLS closed");
                    }
                    if (!drainNetOut()) {
                        break;
                    }
                }
            } finally {
                this.pending.compact();
            }
        }
        if (backlog() > 0) {
            this.key.interestOps(SelectionKey.OP_READ | SelectionKey.OP_WRITE);
        }
    }

    /** The TCP sender's statistics: the bytes written to the socket; it drops no frames, so both drop counts stay 0. */
    @Override
    public FrameTimings getFrameTimings() {
        FrameTimings timings = new FrameTimings();
        timings.presentationUs = this.bytesSent;
        return timings;
    }
}
