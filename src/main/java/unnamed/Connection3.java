// The talkback player's side of a playback connection (ConnectionManager2's "protocol" of an id): which stream buffer
// plays (active), which is about to replace it (next, pending), the play state (1 INITIAL, 2 PLAY_ONE, 3 WILL_SWITCH,
// 4 WILL_GO_DOWN, 5 STARVATION, 6 PROBE) and the player it feeds. The concrete player is made by the subclass.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collection;
import java.util.Comparator;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Connection3 {
    public MediaPlayerBase player;
    public int playState = 1;
    /** Step of a switch or probe in progress. */
    public int phase;
    /** Span (ms) that a probe measures, and the offset asked of a probed sequence. */
    public int timestamp;
    public StreamBuffer activeBuffer;
    public StreamBuffer pendingBuffer;
    public StreamBuffer nextBuffer;
    /** The source of each connection id, to rebuild its player. */
    public final ConcurrentHashMap<Integer, MediaSourceConfig> sourceConfigs = new ConcurrentHashMap<>();
    /** The stream buffers of each connection id, by sequence id. */
    public final ConcurrentHashMap<Integer, NavigableSet> sequences = new ConcurrentHashMap<>();

    /** A player for the connection's source, reporting on the main thread. */
    public abstract MediaPlayerBase createPlayer(int connectionId, MediaSourceConfig source);

    /**
     * The protocol of a talkback address by its scheme: 1 RTMP(S), 2 SLDP over WebSocket (sldp, sldps, ws, wss),
     * 3 HTTP(S), 4 SRT, 5 anything else.
     */
    public static int detectProtocol(String url) {
        int colon = url == null ? -1 : url.indexOf("://");
        String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase(java.util.Locale.ROOT);
        switch (scheme) {
            case "rtmp":
            case "rtmps":
                return 1;
            case "sldp":
            case "sldps":
            case "ws":
            case "wss":
                return 2;
            case "http":
            case "https":
                return 3;
            case "srt":
                return 4;
            default:
                return 5;
        }
    }

    /** The connection's streams were set up or changed: they become its sequences, and a player is made if none. */
    public void onTracksChanged(int connectionId, Collection streams) {
        TreeSet<StreamBuffer> set = new TreeSet<>(Comparator.comparingInt((StreamBuffer buffer) -> buffer.sequenceId)
                .thenComparingInt(buffer -> buffer.streamId));
        for (Object stream : streams) {
            if (stream instanceof StreamBuffer) {
                set.add((StreamBuffer) stream);
            }
        }
        this.sequences.put(connectionId, set);
        MediaSourceConfig source = this.sourceConfigs.get(connectionId);
        if (this.player == null && source != null) {
            this.player = createPlayer(connectionId, source);
            this.playState = 1;
        }
    }

    /** The buffer ran low while a switch was pending: the switch is given up and the active buffer plays on. */
    public void onLowBuffer(int connectionId) {
        StreamBuffer pending = this.pendingBuffer;
        if (pending == null) {
            return;
        }
        Log.d("SldpPlayer", "low buffer, cancel switch: connection_id=" + connectionId);
        this.pendingBuffer = null;
        this.playState = 2;
        if (pending instanceof SldpStreamBuffer) {
            ((SldpStreamBuffer) pending).cancel();
        }
    }

    /** The streams (StreamInfo) each connection id's server advertised, video and audio, ordered by size and bandwidth. */
    public final ConcurrentHashMap<Integer, NavigableSet> videoStreams = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, NavigableSet> audioStreams = new ConcurrentHashMap<>();
    /** The main thread, where the session's delayed checks run. */
    public final Handler handler = new Handler(Looper.getMainLooper());
}
