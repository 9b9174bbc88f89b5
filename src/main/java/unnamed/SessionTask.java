// Delayed check of a talkback connection, posted on the session's handler; kind 2 runs 5 s after the streams
// were requested.
package unnamed;

import android.util.Log;

import org.json.JSONObject;

public final class SessionTask implements Runnable {
    public final Connection3 session;
    public final int connectionId;
    public final byte kind;

    public SessionTask(Connection3 session, int connectionId, byte kind) {
        this.session = session;
        this.connectionId = connectionId;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Inferred from the one caller (kind 2, 5 s after the stream request): a connection still registered whose
        // requested streams never arrived (no sequences) is reported as failed.
        if (!ConnectionManager2.INSTANCE.connections.containsKey(this.connectionId)) {
            return;
        }
        if (this.session.sequences.get(this.connectionId) == null) {
            Log.w("SldpPlayer", "No stream data: connection_id=" + this.connectionId);
            ConnectionManager2.INSTANCE.notifyStateChanged(this.connectionId, ConnectionState3.DISCONNECTED,
                    ConnectionStatus.UNKNOWN_FAIL, new JSONObject());
        }
    }
}
