// The non-blocking TCP socket of the streamer's RTMP sender (BaseConnection) and of the talkback connections
// (Connection2), wrapped in TLS when the URL asks for it: connecting, the TLS handshake, reading into the received
// buffer, and the queue of bytes the socket hasn't taken yet. The owner speaks the protocol and keeps its own state.
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLParameters;

final class TlsSocket {
    interface Owner {
        /** The socket's key on the owner's selector; null before it is registered. */
        SelectionKey key();

        /** The TCP (and TLS) connection is up. */
        void connected();
    }

    final SocketChannel channel;
    /** Received (decrypted) bytes, filled from 0 to the position. */
    final ByteBuffer received;
    /** Bytes the protocol has given to send, filled from 0 to the position. */
    ByteBuffer pending = ByteBuffer.allocate(64 * 1024);
    /** Bytes written to the socket. */
    long bytesWritten;
    SSLEngine engine;
    private final Owner owner;
    private boolean up;
    /** TLS records: netIn filled from 0 to the position, netOut ready to be written. */
    private ByteBuffer netIn;
    private ByteBuffer netOut;

    TlsSocket(Owner owner, int receiveBufferSize) throws IOException {
        this.owner = owner;
        this.received = ByteBuffer.allocate(receiveBufferSize);
        this.channel = SocketChannel.open();
        this.channel.configureBlocking(false);
    }

    /** The connect has finished when true: TLS starts (secure) or the connection is up. */
    boolean finishConnect(SelectionKey key, String host, int port, boolean secure) throws IOException, NoSuchAlgorithmException {
        if (!this.channel.finishConnect()) {
            return false;
        }
        key.interestOps(SelectionKey.OP_READ);
        if (secure) {
            SSLEngine sslEngine = SSLContext.getDefault().createSSLEngine(host, port);
            sslEngine.setUseClientMode(true);
            SSLParameters sslParameters = sslEngine.getSSLParameters();
            sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
            sslEngine.setSSLParameters(sslParameters);
            this.engine = sslEngine;
            this.netIn = ByteBuffer.allocate(sslEngine.getSession().getPacketBufferSize());
            this.netOut = ByteBuffer.allocate(sslEngine.getSession().getPacketBufferSize());
            ((Buffer) this.netOut).flip();
            sslEngine.beginHandshake();
            handshake();
        } else {
            connected();
        }
        return true;
    }

    /** The socket is writable: false while that only moves the TLS handshake on. */
    boolean writable() throws IOException {
        if (this.engine != null && !this.up) {
            handshake();
            return false;
        }
        return true;
    }

    /** Bytes given to the socket that it hasn't taken yet. */
    int backlog() {
        return this.pending.position() + (this.netOut != null ? this.netOut.remaining() : 0);
    }

    /** Queues bytes; they go out with the next flush. */
    void queue(byte[] data, int offset, int length) {
        if (this.pending.remaining() < length) {
            ByteBuffer larger = ByteBuffer.allocate(Math.max(this.pending.capacity() * 2, this.pending.position() + length));
            ((Buffer) this.pending).flip();
            larger.put(this.pending);
            this.pending = larger;
        }
        this.pending.put(data, offset, length);
    }

    /** Writes what the socket takes of the queue; the rest waits until the socket is writable. */
    void flush() throws IOException {
        ByteBuffer queue = this.pending;
        if (this.engine == null) {
            ((Buffer) queue).flip();
            try {
                this.bytesWritten += this.channel.write(queue);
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
    }

    /** Reads what the socket has into received; false while the TLS handshake still runs. */
    boolean read() throws IOException {
        if (this.channel.read(this.engine == null ? this.received : this.netIn) < 0) {
            throw new IOException("connection closed by the server");
        }
        if (this.engine == null) {
            return true;
        }
        if (!this.up) {
            handshake();
            if (!this.up) {
                return false;
            }
        }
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
        return true;
    }

    private void connected() {
        this.up = true;
        this.owner.connected();
    }

    /** Runs the TLS handshake as far as the socket allows; once it is done the connection is up. */
    private void handshake() throws IOException {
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
                    if (this.netOut.hasRemaining()) {
                        if (!drainNetOut()) {
                            return;
                        }
                        interest(SelectionKey.OP_READ);
                    }
                    ((Buffer) this.netIn).flip();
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
                    interest(SelectionKey.OP_READ);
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
                interest(SelectionKey.OP_READ | SelectionKey.OP_WRITE);
                return false;
            }
            this.bytesWritten += count;
        }
        return true;
    }

    void interest(int ops) {
        SelectionKey key = this.owner.key();
        if (key != null && key.isValid()) {
            key.interestOps(ops);
        }
    }
}
