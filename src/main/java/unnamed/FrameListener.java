// The streamer's connection hub: it keeps the senders by connection id, the frame source of each output role, the
// header values and RTMP endpoints, the WebRTC worker and the selector that the TCP senders run on (ConnectionThread
// mode 0 drives it), and passes each sender's state changes on to the service (ConnectionManager).
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.dorsara.libndisender.NdiSender;
import com.dorsara.libsrtsender.SrtSender;
import com.dorsara.libwebrtc.WebRtcWorker;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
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

    // ---- Connection setup (the service's createConnection) ----

    /** Last connection id handed out; ids start at 1. */
    public int lastId;
    /** The native SRT/RIST sender, started with the first SRT or RIST connection. */
    public SrtSender srtSender;
    /** The native NDI sender, made with the first NDI output. */
    public NdiSender sender;
    /** The selector thread of the TCP senders (ConnectionThread mode 0), started with the first RTMP connection. */
    public ConnectionThread selectorThread;

    public String getConfigValue(ConfigKey key) {
        return getConfig(key);
    }

    public void onConnectionEvent(int id, ConnectionState2 state, ConnectResult result) {
        onStateChanged(id, state, result);
    }

    /** Opens an SRT (srt set) or RIST connection on its own send thread; -1 when the sender can't start. */
    public int connectWith(SrtOptions srt, RistConfig rist) {
        if (this.srtSender == null) {
            SrtSender created = new SrtSender();
            if (created.srtStartup() == -1) {
                created.srtCleanup();
                return -1;
            }
            this.srtSender = created;
        }
        int id = ++this.lastId;
        SrtSessionPeer peer = new SrtSessionPeer(id, this, srt, rist);
        this.senders.put(id, peer);
        peer.thread = new ConnectionThread(peer, (byte) 3);
        peer.thread.start();
        return id;
    }

    /** Opens an NDI output on its own send thread. */
    public int connectNdi(NdiConfig config) {
        if (this.sender == null) {
            this.sender = new NdiSender();
        }
        int id = ++this.lastId;
        NdiVideoOutput output = new NdiVideoOutput(id, this, config, this.manager);
        this.senders.put(id, output);
        output.sendThread = new ConnectionThread(output, (byte) 2);
        output.sendThread.start();
        return id;
    }

    /**
     * Opens an RTMP publish connection on the selector thread. The address is split into the application URL
     * (rtmp[s]://host[:port]/app) and the stream name (its last path segment); -1 for an unusable address.
     */
    public int connectRtmp(RtmpOptions options) {
        try {
            URI uri = new URI(options.url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getRawPath();
            if (scheme == null || host == null || path == null) {
                return -1;
            }
            boolean secure = "rtmps".equalsIgnoreCase(scheme);
            int port = uri.getPort() > 0 ? uri.getPort() : (secure ? 443 : 1935);
            String full = path + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "");
            int slash = full.lastIndexOf('/');
            if (slash <= 0 || slash == full.length() - 1) {
                return -1;
            }
            // the application path (RtmpConnection sends it as connect's app and builds tcUrl from host, port and it)
            String streamUrl = full.substring(1, slash);
            String publishName = full.substring(slash + 1);
            ConnectionConfig2 config = new ConnectionConfig2();
            config.platform = options.platform;
            config.username = options.username;
            config.secret = options.password;
            config.password = "";
            config.nonce = "";
            int id = ++this.lastId;
            RtmpConnection connection = new RtmpConnection(this, id, options.mode, config, host, port, secure,
                    streamUrl, publishName, RTMP_TIMEOUT_MS, options.avcMode);
            this.senders.put(id, connection);
            if (this.selectorThread == null) {
                this.selectorThread = new ConnectionThread(this, (byte) 0);
                this.selectorThread.start();
            }
            connection.start();
            return id;
        } catch (URISyntaxException | IOException e) {
            Log.e("ConnectionManager", Log.getStackTraceString(e));
            return -1;
        }
    }

    /** Connect timeout of an RTMP connection, in ms. */
    public static final int RTMP_TIMEOUT_MS = 10000;

    /** Stops the selector thread of the TCP senders; the next RTMP connection starts a new one. */
    public void shutdown() {
        ConnectionThread thread = this.selectorThread;
        if (thread != null) {
            thread.interrupt();
            this.selectorThread = null;
        }
    }

    // ---- Release (the service's releaseConnection and release) ----

    /** Senders of released connections while they are being stopped; release() stops any left and clears them. */
    public final ConcurrentHashMap<Integer, BaseSender> pendingSenders = new ConcurrentHashMap<>();

    /** Ends one connection: its sender leaves the active map and is stopped; an unknown id does nothing. */
    public void releaseConnection(int id) {
        BaseSender sender = this.senders.remove(id);
        if (sender != null) {
            this.pendingSenders.put(id, sender);
            sender.cancel();
            this.pendingSenders.remove(id);
        }
    }
}
