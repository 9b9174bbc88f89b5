// Base of the talkback connections that open with one HTTP request (HttpConnection, StreamConnection): sends the
// request on connect and reads the answer's header; the awaited status code sets the connection up, any other
// disconnects with the failure it names (401/403: authentication). Whatever follows the header is the stream.
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Selector;
import java.nio.charset.StandardCharsets;

public abstract class HandshakeConnection extends Connection2 {
    /** False until the awaited answer's header has been read. */
    public boolean headerRead;
    public ConnectionStatus connectStatus = ConnectionStatus.CONN_FAIL;
    public boolean disconnected;
    private final String tag;
    private final int acceptedCode;

    protected HandshakeConnection(SettingsRecord2 settings, Selector selector, EmptyMarker lock, Connection3 stateProvider, String tag, int acceptedCode) throws IOException {
        super(settings, selector, lock, stateProvider);
        this.tag = tag;
        this.acceptedCode = acceptedCode;
    }

    /** The request's text, header and blank line. */
    protected abstract String request();

    @Override
    public void onConnect() {
        this.connectStatus = ConnectionStatus.HANDSHAKE_FAIL;
        notifyState(ConnectionState3.CONNECTED, ConnectionStatus.SUCCESS);
        try {
            byte[] bytes = request().getBytes(StandardCharsets.US_ASCII);
            sendBytes(bytes, 0, bytes.length);
        } catch (IOException e) {
            Log.e(this.tag, Log.getStackTraceString(e));
            disconnect();
        }
    }

    @Override
    public void onReceive(ByteBuffer buffer) {
        if (this.headerRead) {
            ((Buffer) buffer).position(buffer.limit());
            return;
        }
        String text = new String(buffer.array(), 0, buffer.limit(), StandardCharsets.ISO_8859_1);
        int end = text.indexOf("\r\n\r\n");
        if (end < 0) {
            return;
        }
        ((Buffer) buffer).position(end + 4);
        String[] status = text.substring(0, text.indexOf("\r\n")).split(" ");
        int code = status.length > 1 ? Integer.parseInt(status[1]) : 0;
        if (code == this.acceptedCode) {
            this.headerRead = true;
            this.connectStatus = ConnectionStatus.UNKNOWN_FAIL;
            notifyState(ConnectionState3.SETUP, ConnectionStatus.SUCCESS);
            onAccepted();
            return;
        }
        Log.e(this.tag, "request refused: " + code);
        if (code == 401 || code == 403) {
            this.connectStatus = ConnectionStatus.AUTH_FAIL;
        }
        disconnect();
    }

    /** After the awaited answer: what the connection reports beyond SETUP. */
    protected void onAccepted() {
    }

    @Override
    public synchronized void disconnect() {
        if (!this.disconnected) {
            this.disconnected = true;
            super.disconnect();
            notifyState(ConnectionState3.DISCONNECTED, this.connectStatus);
        }
    }
}
