/*
 * Keeps a process-wide registry of streaming connections, keyed by ids from one counter that
 * starts at one million. createConnection parses a URI into a SettingsRecord2, picks an HTTP, RTMP
 * or other stream connection class, queues it, and starts the connection thread if none is
 * running. createSrtConnection instead sets up one SrtSender and gives each SRT connection its own
 * send thread. Both register the protocol and callbacks under the same id, and removeConnection
 * clears all maps and stops the connection thread once no connection is left. Each timed helper
 * compares the given time with its own last-run field and returns early until its interval has
 * passed.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.dorsara.libsrtsender.SrtSender;

import java.io.IOException;
import java.net.URI;
import java.nio.Buffer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

public final class ConnectionManager2 {
    public ConnectionThread connectionThread;
    public SrtSender srtSender;
    /**
     * Ids are pre-incremented, so the first id handed out is 1000001; SRT and socket connections
     * draw from the same counter.
     */
    public int nextId = (int) 1e6;
    /**
     * The same lock object is handed to every connection this class creates.
     */
    public final EmptyMarker lock;
    /**
     * One selector is shared by all socket connections; it is null if Selector.open failed in the
     * constructor.
     */
    public final java.nio.channels.Selector selector;

    /**
     * Holds both SRT states and socket connections; when this map is empty, removeConnection stops
     * the connection thread.
     */
    public final ConcurrentHashMap<Integer, EventListener> connections;
    /**
     * Filled by createConnection and drained by processPendingConnections, which registers and
     * connects each entry.
     */
    public final ConcurrentLinkedQueue<EventListener> pendingConnections;

    public final java.util.concurrent.ConcurrentHashMap<Integer, Connection3> protocolsById;
    public final ConcurrentHashMap<Integer, ConnectionCallbacks> listenersById;

    /**
     * Plain HashMaps, touched in this class only inside synchronized methods or blocks on this
     * instance.
     */
    public final java.util.HashMap<Integer, java.util.List<ConnectionEvent>> pendingEvents;
    public final java.util.HashMap<Integer, java.util.List> pendingEventsBatch;

    /**
     * Last-run times for the timed helpers: flushEvents every 1000 ms, checkInactivity every 2000
     * ms, pumpConnections every 200 ms and processPendingConnections every 500 ms.
     */
    public long lastStatusMs;
    public long lastTimeoutCheckMs;
    public long lastPollMs;
    public long lastQueueCheckMs;

    public static final ConnectionManager2 INSTANCE = new ConnectionManager2();

    public ConnectionManager2() {
        connections = new ConcurrentHashMap<>();
        pendingConnections = new ConcurrentLinkedQueue<>();

        protocolsById = new ConcurrentHashMap<>();
        listenersById = new ConcurrentHashMap<>();

        pendingEvents = new java.util.HashMap<>();
        pendingEventsBatch = new java.util.HashMap<>();

        lock = new EmptyMarker((byte) 27);
        // An IOException is only printed, so construction still succeeds with a null selector.
        java.nio.channels.Selector s = null;
        try {
            s = java.nio.channels.Selector.open();
        } catch (IOException e) {
            e.printStackTrace();
        }
        selector = s;
    }

    /**
     * Matches case-insensitively: http gives 8000, https, sldps, wss and rtmps give 443, sldp and
     * ws give 80, rtmp gives 1935, and anything else, such as ftp, gives -1.
     */
    public static int defaultPort(String scheme) {
        if (scheme.equalsIgnoreCase("http")) {
            return 8000;
        }
        if (!scheme.equalsIgnoreCase("https") && !scheme.equalsIgnoreCase("sldps") && !scheme.equalsIgnoreCase("wss") && !scheme.equalsIgnoreCase("rtmps")) {
            return scheme.equalsIgnoreCase("sldp") || scheme.equalsIgnoreCase("ws") ? 80 : scheme.equalsIgnoreCase("rtmp") ? 1935 : -1;
        }
        return 443;
    }

    public final int createSrtConnection(MediaSourceConfig config, Connection3 protocol, Connection3 stateProvider, ConnectionCallbacks callbacks) {
        try {
            // The sender is started once; if srtStartup returns -1 it is cleaned up and cleared,
            // so the next call tries again, and the thrown exception makes this call return -1.
            if (srtSender == null) {
                SrtSender sender = new SrtSender();
                srtSender = sender;
                if (sender.srtStartup() == -1) {
                    srtSender.srtCleanup();
                    srtSender = null;
                    throw new Exception();
                }
            }

            // The id is taken only after the sender is ready, so a failed startup uses no id.
            int id = ++nextId;
            EncoderDrmConfig drmConfig = config.drmConfig;
            EmptyMarker lockObject = this.lock;
            SrtConnectionState connectionState = new SrtConnectionState(id, drmConfig, lockObject, stateProvider);
            this.connections.put(id, connectionState);

            this.protocolsById.put(id, protocol);
            this.listenersById.put(id, callbacks);

            // Each SRT connection gets its own send thread; neither the selector nor the
            // connection thread is used here.
            if (connectionState.sendThread == null) {
                connectionState.sendThread = new SrtSendThread(connectionState);
                connectionState.sendThread.start();
            }
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns the new id, or -1 when the scheme or host is missing, the scheme is unsupported, the
     * path is too short, or any exception is thrown.
     */
    public final int createConnection(MediaSourceConfig config, Connection3 protocol, Connection3 stateProvider, ConnectionCallbacks callbacks) {
        String url = config.uri;
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            if (scheme == null) {
                Log.e("ConnectionManager", "failed to parse scheme, uri=" + uri);
                return -1;
            }
            String host = uri.getHost();
            if (host == null) {
                Log.e("ConnectionManager", "failed to parse host, uri=" + uri);
                return -1;
            }
            int port = uri.getPort();
            SettingsRecord2 settings = new SettingsRecord2();
            // The id is taken before the type checks below, so a URI rejected later still uses up
            // an id.
            int id = ++nextId;
            settings.id = id;
            settings.title = host;
            settings.count = port == -1 ? defaultPort(scheme) : port;
            // The same four secure schemes that map to port 443 turn this flag on.
            settings.enabled = scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("sldps") || scheme.equalsIgnoreCase("wss") || scheme.equalsIgnoreCase("rtmps");
            settings.visible = true;
            settings.category = "SLDPLib/1.5.14";
            int detectedProtocol = Connection3.detectProtocol(url);
            int connectionTypeId = AnchorType.toConnectionType(detectedProtocol);

            EmptyMarker lockObject = this.lock;
            java.nio.channels.Selector selectorObject = this.selector;

            Connection2 connection;
            // Types 0 and 1 take app and stream from the URL path, type 2 takes the HTTP branch,
            // and every other type is rejected.
            if (connectionTypeId != 0 && connectionTypeId != 1) {
                if (connectionTypeId != 2) {
                    Log.e("ConnectionManager", "unsupported scheme=" + scheme);
                    return -1;
                }
                String userInfo = uri.getUserInfo();
                if (userInfo != null) {
                    String[] auth = userInfo.split(":");
                    // User info is used only when it splits into exactly two parts, the first
                    // going to label and the second to description; otherwise both are left unset.
                    if (auth.length == 2) {
                        settings.label = auth[0];
                        settings.description = auth[1];
                    }
                }
                String path = uri.getPath();
                // Drops the leading slash; an empty path makes substring throw, and the catch
                // turns that into -1.
                settings.token = path.substring(1);
                connection = new HttpConnection(settings, selectorObject, lockObject, stateProvider);
            } else {
                String[] parts = url.split("/");
                if (parts.length < 5) {
                    Log.e("ConnectionManager", "failed to get app & stream, uri=" + uri);
                    return -1;
                }
                settings.url = parts[3];
                for (int i = 4; i < parts.length - 1; i++) {
                    settings.url = settings.url + "/" + parts[i];
                }
                settings.token = parts[parts.length - 1];
                connection = (detectedProtocol == 1)
                        ? new RtmpConnection2(settings, selectorObject, lockObject, stateProvider)
                        : new StreamConnection(settings, selectorObject, lockObject, stateProvider);
            }

            // All three maps are filled before the connection is queued, so getProtocol and the
            // callbacks can resolve the id once the connection starts working.
            this.connections.put(id, connection);
            this.protocolsById.put(id, protocol);
            this.listenersById.put(id, callbacks);

            // The thread starts lazily, and resetting all four timestamps makes each timed helper
            // wait one full interval before its first run.
            if (this.connectionThread == null) {
                long now = SystemClock.uptimeMillis();
                this.lastQueueCheckMs = now;
                this.lastPollMs = now;
                this.lastStatusMs = now;
                this.lastTimeoutCheckMs = now;
                this.connectionThread = new ConnectionThread(this, (byte) 1);
                this.connectionThread.start();
            }
            this.pendingConnections.add(connection);
            // Wakes a select call that may be blocking, so the new queue entry is seen without
            // waiting for other channel activity.
            selectorObject.wakeup();
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public final Connection3 getProtocol(int id) {
        return this.protocolsById.get(id);
    }

    /**
     * If no callbacks or handler are registered for the id, the change is only logged; otherwise
     * the state, status and extra are posted to that handler's thread.
     */
    public final void notifyStateChanged(int id, ConnectionState3 state, ConnectionStatus status, JSONObject extra) {
        Object[] args = new Object[]{id, state, status};
        String message = String.format("onConnectionStateChanged: id=%d state=%s status=%s", args);
        Log.d("ConnectionManager", message);

        ConnectionCallbacks callbacks = this.listenersById.get(id);
        if (callbacks != null) {
            Handler handler = callbacks.handler;
            if (handler != null) {
                handler.post(new StateChangeRunnable(callbacks, id, state, status, extra));
            }
        }
    }

    /**
     * Events for ids no longer in connections are dropped, so nothing is queued for a removed
     * connection.
     */
    public final synchronized void queueEvent(int id, ConnectionEvent event) {
        if (!this.connections.containsKey(id)) {
            return;
        }
        if (!this.pendingEvents.containsKey(id)) {
            this.pendingEvents.put(id, new java.util.Vector<>());
        }
        this.pendingEvents.get(id).add(event);
    }

    /**
     * Each pass more than 2000 ms after the last one adds one to every registered connection's
     * counter, and a count above 5 closes it; that is the sixth pass, more than 12 s of counting
     * unless the count is reset.
     */
    public final void checkInactivity(long now) {
        if (now - this.lastTimeoutCheckMs > 2000) {
            for (java.nio.channels.SelectionKey key : this.selector.keys()) {
                // The attachment is the connection that processPendingConnections set when it
                // registered the channel.
                Connection2 conn = (Connection2) key.attachment();
                if (conn == null) {
                    Log.e("ConnectionManager", "null connection");
                    continue;
                }
                conn.inactivityCount++;
                if (conn.inactivityCount > 5) {
                    Log.w("Connection", "inactivity timeout expired");
                    conn.close();
                }
            }
            this.lastTimeoutCheckMs = now;
        }
    }

    // Hands the queued events to their connections at most once a second.
    public final synchronized void flushEvents(long now) {
        if (now - this.lastStatusMs < 1000) {
            return;
        }
        this.lastStatusMs = now;

        // The listener receives the list object itself; clearing the map afterwards only drops
        // this class's reference, and ids whose listener has been removed are skipped.
        for (int connectionId : this.pendingEvents.keySet()) {
            EventListener listener = this.connections.get(connectionId);
            if (listener != null) {
                listener.onEvents(this.pendingEvents.get(connectionId));
            }
        }

        this.pendingEvents.clear();

        for (int connectionId : this.pendingEventsBatch.keySet()) {
            EventListener listener = this.connections.get(connectionId);
            if (listener != null) {
                listener.onEventBatch(this.pendingEventsBatch.get(connectionId));
            }
        }
        this.pendingEventsBatch.clear();
    }

    public final void processPendingConnections(long now) {
        if (now - this.lastQueueCheckMs < 500) {
            return;
        }
        this.lastQueueCheckMs = now;

        Connection2 conn;
        // Each run drains the whole queue. A connection that needs a check and is not ready is
        // closed, and any exception during registration or connect also closes that connection and
        // moves on to the next.
        while ((conn = (Connection2) this.pendingConnections.poll()) != null) {
            try {
                if (conn.checkRequired && !conn.isReady()) {
                    conn.close();
                    continue;
                }
                conn.notifyState(ConnectionState3.INITIALIZED, ConnectionStatus.SUCCESS);
                // The channel is registered for OP_CONNECT with the connection attached before
                // connect is called, so the selector can report completion and later passes can
                // find the connection through its key.
                conn.channel.register(conn.selector, java.nio.channels.SelectionKey.OP_CONNECT, conn);
                java.net.InetSocketAddress address = new java.net.InetSocketAddress(conn.host, conn.port);
                conn.channel.connect(address);
            } catch (Exception e) {
                Log.e("Connection", Log.getStackTraceString(e));
                conn.close();
            }
        }
    }

    public final void pumpConnections(long now) {
        if (now - this.lastPollMs < 200) {
            return;
        }
        this.lastPollMs = now;

        for (java.nio.channels.SelectionKey key : this.selector.keys()) {
            if (!key.isValid()) continue;

            Connection2 conn = (Connection2) key.attachment();
            if (conn == null) {
                Log.e("ConnectionManager", "null connection");
                continue;
            }
            Buffer buffer = conn.buffer;
            // Flush is called only when there is no buffer or the buffer has nothing left, so data
            // still waiting is never pushed twice; invalid keys are skipped.
            int remaining = (buffer == null) ? 0 : buffer.remaining();
            if (remaining == 0) {
                conn.flush();
            }
        }
    }

    public final void removeConnection(int id) {
        // Event lists go first, under the same monitor that queueEvent and flushEvents use.
        synchronized (this) {
            this.pendingEvents.remove(id);
            this.pendingEventsBatch.remove(id);
        }

        EventListener listener = this.connections.remove(id);
        if (listener != null) {
            listener.onClose();
        }

        this.protocolsById.remove(id);
        this.listenersById.remove(id);

        // SRT states count too, so the connection thread keeps running while any SRT connection
        // remains. Because join waits for the thread to end, this method must not be called on the
        // connection thread itself.
        if (this.connections.isEmpty() && this.connectionThread != null) {
            Log.v("ConnectionManager", "stop connectionThread");
            try {
                this.connectionThread.interrupt();
                this.connectionThread.join();
            } catch (InterruptedException e) {
                // If the caller is interrupted while waiting, its interrupt flag is restored, and
                // the finally block still clears the field so a later createConnection starts a
                // fresh thread.
                Thread.currentThread().interrupt();
            } finally {
                this.connectionThread = null;
            }
            Log.v("ConnectionManager", "connectionThread stopped");
        }
    }

    /**
     * Inferred: a player's render position fell too far behind wall time (PlaybackSyncTask). The connection whose
     * active buffer is this stream goes into STARVATION (play state 5): on its handler the player is dropped and
     * released and its buffers are cancelled; once they are all released, SldpStreamBuffer.onBufferRelease builds a new
     * player and asks for the sequences again. A connection already starving is left as it is.
     */
    public final void reportStarvation(int streamId) {
        // Every connection whose active buffer matches the stream is switched, not only the first
        // one found.
        for (java.util.Map.Entry<Integer, Connection3> entry : this.protocolsById.entrySet()) {
            final Connection3 protocol = entry.getValue();
            StreamBuffer active = protocol.activeBuffer;
            if (active == null || active.streamId != streamId || protocol.playState == 5) {
                continue;
            }
            Log.w("ConnectionManager", "starvation: connection_id=" + entry.getKey() + " stream_id=" + streamId);
            // The state is set before posting, so a second report that arrives before the runnable
            // runs skips this connection.
            protocol.playState = 5;
            // Posted: the report comes from the player's own handler, where release() can't wait for itself.
            protocol.handler.post(() -> {
                MediaPlayerBase player = protocol.player;
                // Cleared first: onBufferRelease rebuilds the player only when none is left.
                protocol.player = null;
                if (player != null) {
                    player.release();
                }
                // The buffers are read when the runnable runs, not when it is posted, and only
                // SldpStreamBuffer instances are cancelled.
                for (StreamBuffer buffer : new StreamBuffer[]{protocol.activeBuffer, protocol.nextBuffer}) {
                    if (buffer instanceof SldpStreamBuffer) {
                        ((SldpStreamBuffer) buffer).cancel();
                    }
                }
            });
        }
    }
}
