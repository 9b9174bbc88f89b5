// HTTP talkback connection (http, https: an Icecast-style audio mount): sends the GET of the mount with the address's
// credentials and reports the connection states; the body is the stream the player reads.
package unnamed;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Selector;
import java.nio.charset.StandardCharsets;

public class HttpConnection extends Connection2 {
    public final String mount;
    public boolean headerRead;
    public ConnectionStatus connectStatus = ConnectionStatus.CONN_FAIL;
    public boolean disconnected;

    public HttpConnection(SettingsRecord2 settings, Selector selector, EmptyMarker lock, Connection3 stateProvider) throws IOException {
        super(settings, selector, lock, stateProvider);
        this.mount = settings.token;
    }

    @Override
    public void onConnect() {
        this.connectStatus = ConnectionStatus.HANDSHAKE_FAIL;
        notifyState(ConnectionState3.CONNECTED, ConnectionStatus.SUCCESS);
        StringBuilder request = new StringBuilder()
                .append("GET /").append(this.mount).append(" HTTP/1.0\r\n")
                .append("Host: ").append(this.host).append(':').append(this.port).append("\r\n")
                .append("User-Agent: ").append(this.userAgent).append("\r\n");
        if (this.userName != null && this.password != null) {
            String credentials = this.userName + ":" + this.password;
            request.append("Authorization: Basic ")
                    .append(Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))
                    .append("\r\n");
        }
        request.append("\r\n");
        try {
            byte[] bytes = request.toString().getBytes(StandardCharsets.US_ASCII);
            sendBytes(bytes, 0, bytes.length);
        } catch (IOException e) {
            Log.e("HttpConnection", Log.getStackTraceString(e));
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
        if (code == 200) {
            this.headerRead = true;
            this.connectStatus = ConnectionStatus.UNKNOWN_FAIL;
            notifyState(ConnectionState3.SETUP, ConnectionStatus.SUCCESS);
            notifyState(ConnectionState3.PLAY, ConnectionStatus.SUCCESS);
            return;
        }
        Log.e("HttpConnection", "request refused: " + code);
        if (code == 401 || code == 403) {
            this.connectStatus = ConnectionStatus.AUTH_FAIL;
        }
        disconnect();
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
