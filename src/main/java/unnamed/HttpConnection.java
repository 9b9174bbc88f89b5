// HTTP talkback connection (http, https: an Icecast-style audio mount): sends the GET of the mount with the address's
// credentials and reports the connection states; the body is the stream the player reads.
package unnamed;

import android.util.Base64;

import java.io.IOException;
import java.nio.channels.Selector;
import java.nio.charset.StandardCharsets;

public class HttpConnection extends HandshakeConnection {
    public final String mount;

    public HttpConnection(SettingsRecord2 settings, Selector selector, EmptyMarker lock, Connection3 stateProvider) throws IOException {
        super(settings, selector, lock, stateProvider, "HttpConnection", 200);
        this.mount = settings.token;
    }

    @Override
    protected String request() {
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
        return request.append("\r\n").toString();
    }

    @Override
    protected void onAccepted() {
        notifyState(ConnectionState3.PLAY, ConnectionStatus.SUCCESS);
    }
}
