// The thread of an SRT talkback connection: it calls the source's address with SrtSender in player mode, reports the
// connection's state and receives until the connection ends or is stopped; the frames reach the connection state.
package unnamed;

import com.dorsara.libsrtsender.SrtSender;

import java.net.URI;

public final class SrtSendThread extends Thread {
    public final SrtConnectionState state;

    public SrtSendThread(SrtConnectionState state) {
        super("SrtTalkback-" + state.connectionId);
        this.state = state;
    }

    @Override
    public void run() {
        ConnectionManager2 manager = ConnectionManager2.INSTANCE;
        SrtSender sender = manager.srtSender;
        int id = this.state.connectionId;
        manager.notifyStateChanged(id, ConnectionState3.INITIALIZED, ConnectionStatus.SUCCESS, null);
        ConnectionStatus status = ConnectionStatus.SUCCESS;
        int[] error = new int[1];
        try {
            URI uri = new URI(manager.listenersById.get(id).source.uri);
            // Inferred: a caller (SRT mode 0) without encryption, as the talkback's settings give no more.
            sender.register(id, SrtSender.PLAYER, false, null, 0, 0, 0, null, 1, 0, null, 0);
            if (sender.srtConnect(id, 0, uri.getHost(), uri.getPort(), error) == SrtSender.SRT_ERROR) {
                status = error[0] == SrtSender.AUTH_FAIL ? ConnectionStatus.AUTH_FAIL
                        : error[0] == SrtSender.HANDSHAKE_FAIL ? ConnectionStatus.HANDSHAKE_FAIL : ConnectionStatus.CONN_FAIL;
            } else {
                manager.notifyStateChanged(id, ConnectionState3.CONNECTED, ConnectionStatus.SUCCESS, null);
                sender.addListener(id, this.state);
                while (!isInterrupted() && sender.receive(id, 0, new int[2]) != SrtSender.SRT_ERROR) {
                    // each receive hands the frames it completes to the listener
                }
                status = isInterrupted() ? ConnectionStatus.SUCCESS : ConnectionStatus.UNKNOWN_FAIL;
            }
        } catch (Exception e) {
            status = ConnectionStatus.CONN_FAIL;
        } finally {
            sender.removeListener(id);
            sender.srtClose(id);
            sender.unregister(id);
        }
        manager.notifyStateChanged(id, ConnectionState3.DISCONNECTED, status, null);
    }
}
