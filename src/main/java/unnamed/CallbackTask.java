// Posted to the talkback controller's handler: kind 2 hands it the stream metadata (onMetaData) of its connection.
package unnamed;

import android.util.Log;

import org.json.JSONObject;

public final class CallbackTask implements Runnable {
    public final ConnectionCallbacks callbacks;
    public final int connectionId;
    public final JSONObject data;
    public final byte kind;

    public CallbackTask(ConnectionCallbacks callbacks, int connectionId, JSONObject data, byte kind) {
        this.callbacks = callbacks;
        this.connectionId = connectionId;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only reports about the controller's current connection count.
        if (this.callbacks.connectionId == this.connectionId && this.kind == 2) {
            Log.d("Talkback", "metadata: id=" + this.connectionId + " " + this.data);
        }
    }
}
