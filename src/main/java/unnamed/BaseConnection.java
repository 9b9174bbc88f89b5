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

public abstract class BaseConnection extends BaseSender implements TlsSocket.Owner {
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
    /** frameIndex of the first video and audio frames sent and of the last audio frame sent: with the counts, the frames passed over. */
    public long firstVideoIndex;
    public long firstAudioIndex;
    public long lastAudioIndex;
    public boolean connected;
    public boolean closed;

    public SocketChannel channel;
    public SelectionKey key;
    private final TlsSocket socket = new TlsSocket(this, RECEIVE_BUFFER_SIZE);

    public BaseConnection(FrameListener holder, int streamId, RecordingMode mediaType, String host, int port,
            boolean secure, int timeout) throws IOException {
        this.holder = holder;
        this.streamId = streamId;
        this.mediaType = mediaType;
        this.host = host;
        this.port = port;
        this.secure = secure;
        this.timeout = timeout;
        this.channel = this.socket.channel;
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
        if (this.videoFramesSent == 0) {
            this.firstVideoIndex = frame.frameIndex;
        }
        this.lastVideoDts = frame.frameIndex;
    }

    /** An audio frame is being sent. */
    public void writeAudio(VideoFrame frame) {
        if (this.audioFramesSent == 0) {
            this.firstAudioIndex = frame.frameIndex;
        }
        this.lastAudioIndex = frame.frameIndex;
    }

    /** Bytes given to the connection that the socket hasn't taken yet. */
    public int backlog() {
        return this.socket.backlog();
    }

    /** Queues bytes; they go out with the next writeData. */
    public void writeHeader(byte[] data, int offset, int length) {
        this.socket.queue(data, offset, length);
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
                if (this.socket.finishConnect(selectionKey, this.host, this.port, this.secure) && this.socket.engine != null) {
                    this.sendLimit = this.socket.engine.getSession().getApplicationBufferSize();
                }
                return;
            }
            if (selectionKey.isValid() && selectionKey.isReadable()) {
                read();
            }
            if (!this.closed && selectionKey.isValid() && selectionKey.isWritable()) {
                if (!this.socket.writable()) {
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

    @Override
    public SelectionKey key() {
        return this.key;
    }

    @Override
    public void connected() {
        this.connected = true;
        onConnect();
    }

    private void read() throws IOException {
        if (this.socket.read() && this.socket.received.position() > 0) {
            onReceive(this.socket.received);
            if (!this.socket.received.hasRemaining()) {
                throw new IOException("receive buffer overflow");
            }
        }
    }

    private void flush() throws IOException {
        if (!this.connected || this.closed) {
            return;
        }
        this.socket.flush();
        if (backlog() > 0) {
            this.key.interestOps(SelectionKey.OP_READ | SelectionKey.OP_WRITE);
        }
    }

    /**
     * The TCP sender's statistics: the bytes written to the socket, and the video and audio frames lost: those of each
     * track from its first frame sent to its last that the sender passed over (a gap after a backlog, the video up to
     * the next key frame).
     */
    @Override
    public FrameTimings getFrameTimings() {
        FrameTimings timings = new FrameTimings();
        timings.presentationUs = this.socket.bytesWritten;
        if (this.videoFramesSent > 0) {
            timings.decodeUs = this.lastVideoDts - this.firstVideoIndex + 1 - this.videoFramesSent;
        }
        if (this.audioFramesSent > 0) {
            timings.renderUs = this.lastAudioIndex - this.firstAudioIndex + 1 - this.audioFramesSent;
        }
        return timings;
    }
}
