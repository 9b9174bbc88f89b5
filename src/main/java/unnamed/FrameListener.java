// The streamer's connection hub: it keeps the senders by connection id, the frame source of each output role, the
// header values and RTMP endpoints, the WebRTC worker and the selector that the TCP senders run on (ConnectionThread
// mode 0 drives it), and passes each sender's state changes on to the service (ConnectionManager).
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.dorsara.libwebrtc.WebRtcWorker;

import java.io.IOException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class FrameListener {
    public ConnectionManager manager;
    public final ConcurrentHashMap<Integer, BaseSender> senders = new ConcurrentHashMap<>();
    /** Frame source of each output role; StreamerBase puts the same instances into its own map. */
    public final ConcurrentHashMap<ThreadRole, FrameSource> streamConfigs = new ConcurrentHashMap<>();
    /** User agent, flashVer, YouTube project and MPEG-TS service name, as StreamerBase.setHttpHeaders stores them. */
    public final HashMap<ConfigKey, String> headers = new HashMap<>();
    /** RTMP endpoint of each connection id; it keeps the server's auth challenge across reconnects. */
    public final ConcurrentHashMap<Integer, StreamEndpoint> endpoints = new ConcurrentHashMap<>();
    /** Settings of the main video track (size and bitrate for RTMP's onMetaData). */
    public VideoTrackInfo sourceInfo;
    /** Native WebRTC worker, made when the first WebRTC connection is created. */
    public WebRtcWorker worker;

    /** Selector of the TCP senders; ConnectionThread (mode 0) runs it. */
    public final Selector selector;
    public long startedAt;
    public volatile boolean running;
    private final ConcurrentLinkedQueue<BaseConnection> toRegister = new ConcurrentLinkedQueue<>();
    private final ArrayList<BaseConnection> connections = new ArrayList<>();

    public FrameListener(ConnectionManager manager) throws IOException {
        this.manager = manager;
        this.selector = Selector.open();
    }

    public FrameSource getFrameSource(ThreadRole role) {
        return this.streamConfigs.get(role);
    }

    public FrameSource getSource(ThreadRole role) {
        return getFrameSource(role);
    }

    public String getConfig(ConfigKey key) {
        synchronized (this.headers) {
            return this.headers.get(key);
        }
    }

    /** Reports a sender's new state on the service's handler; after release (no manager) it is dropped. */
    public void onStateChanged(int id, ConnectionState2 state, ConnectResult result) {
        ConnectionManager target = this.manager;
        if (target != null) {
            target.handler.post(new StateChangeRunnable(this, id, state, result, (byte) 0));
        }
    }

    /** Hands a connecting TCP sender to the selector thread, which registers it on its next round. */
    public void register(BaseConnection connection) {
        this.toRegister.add(connection);
        this.selector.wakeup();
    }

    /** Selector thread: registers the new connections and lets the publishing ones send their new frames. */
    public void flushQueue() {
        BaseConnection connection;
        while ((connection = this.toRegister.poll()) != null) {
            try {
                connection.key = connection.channel.register(this.selector, SelectionKey.OP_CONNECT, connection);
                this.connections.add(connection);
            } catch (ClosedChannelException e) {
                Log.e("ConnectionManager", Log.getStackTraceString(e));
                connection.close();
            }
        }
        for (BaseConnection open : this.connections) {
            open.pump();
        }
    }

    /** Selector thread: connections still not connected after their timeout get onTimeout. */
    public void checkTimeouts() {
        long now = SystemClock.uptimeMillis();
        for (BaseConnection connection : new ArrayList<>(this.connections)) {
            connection.checkTimeout(now);
        }
    }

    /** Selector thread: forgets the closed connections. */
    public void cleanup() {
        Iterator<BaseConnection> it = this.connections.iterator();
        while (it.hasNext()) {
            if (it.next().closed) {
                it.remove();
            }
        }
    }
}
