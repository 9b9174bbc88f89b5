// The talkback (return feed) controller of the service: it keeps the incoming connection's source, opens it
// through the playback connection manager, shows online/offline on the indicator view and reconnects after a drop.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorsara.streamer.entity.IncomingConnection;
import com.softvelum.larixbroadcaster.web.R;

import java.net.URI;
import java.net.URISyntaxException;

public final class ConnectionCallbacks {
    /** Main-thread handler that connection and player reports are posted to. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Talkback indicator; null while no activity is attached. */
    public TextView statusView;
    /** String resource the indicator shows (talkback online or offline). */
    public int statusTextId = R.string.talkback_offline;
    /** Id of the open playback connection, -1 when none. */
    public int connectionId = -1;
    /** -1 while the talkback is stopped; reports that arrive then are ignored. */
    public int state = -1;
    /** The playback connection manager and the receiver that the connection feeds. */
    public ConnectionManager2 manager;
    public Connection3 receiver;
    public MediaSourceConfig source;

    /** Takes the incoming connection's address and buffering; a malformed address throws. */
    public void configure(IncomingConnection connection) throws URISyntaxException {
        String url = connection.getUrl();
        new URI(url);
        MediaSourceConfig config = new MediaSourceConfig();
        config.uri = url;
        config.bufferingMs = connection.getBuffering();
        this.source = config;
    }

    /** Binds the indicator view of a newly attached activity and shows it with the current status. */
    public void attachView(View view) {
        this.statusView = view instanceof TextView ? (TextView) view : null;
        if (this.statusView != null) {
            this.statusView.setVisibility(View.VISIBLE);
            this.statusView.setText(this.statusTextId);
        }
        updateStatus();
    }

    /** The indicator is marked active while the talkback is online. */
    public void updateStatus() {
        TextView view = this.statusView;
        if (view != null) {
            view.setActivated(this.statusTextId == R.string.talkback_online);
        }
    }

    /**
     * Opens the playback connection of the configured source; without a manager or source nothing starts. Inferred: a
     * connection opened before (a reconnect) is removed first and its player released, so the new one plays afresh.
     */
    public void connect() {
        if (this.manager == null || this.source == null) {
            return;
        }
        closeConnection();
        this.connectionId = Connection3.detectProtocol(this.source.uri) == 4
                ? this.manager.createSrtConnection(this.source, this.receiver, this.receiver, this)
                : this.manager.createConnection(this.source, this.receiver, this.receiver, this);
        if (this.connectionId != -1) {
            this.receiver.sourceConfigs.put(this.connectionId, this.source);
        }
        this.state = this.connectionId;
    }

    /** Inferred: the talkback ends (the screen went or the service stops): later reports are ignored. */
    public void close() {
        this.state = -1;
        if (this.manager != null) {
            closeConnection();
        }
    }

    private void closeConnection() {
        if (this.connectionId != -1) {
            this.manager.removeConnection(this.connectionId);
            this.receiver.sourceConfigs.remove(this.connectionId);
            this.connectionId = -1;
        }
        MediaPlayerBase player = this.receiver.player;
        this.receiver.player = null;
        this.receiver.playState = 1;
        if (player != null) {
            player.release();
        }
    }
}
