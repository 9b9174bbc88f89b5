package ndicore;

import com.dorsara.libndisender.NdiSender;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the app's native NDI sender (libndi_advanced and libndisender, a device and network SDK that can't be
 * had here): a plain Robolectric shadow of NdiSender's native calls. It opens a source per stream id, takes the frames
 * and counts them, answers the tally that a test sets and hands back, once, the capture text (an NDI receiver's
 * metadata, such as its PTZ commands) that a test sets. Nothing goes on the network.
 */
@Implements(NdiSender.class)
public class ShadowNdiSender {
    /** One source: its name and groups as opened, and the frames it was sent. */
    public static final class Source {
        public final String name;
        public final String groups;
        public volatile boolean open = true;
        public volatile long audioFrames;
        public volatile long videoFrames;
        public volatile long bytes;

        Source(String name, String groups) {
            this.name = name;
            this.groups = groups;
        }
    }

    /** The sources opened in this JVM, by stream id. */
    public static final Map<Integer, Source> sources = new ConcurrentHashMap<>();
    /** The tally a receiver reports, as a test sets it; null while no receiver reports one. */
    private static volatile String tally;
    /** Capture texts a receiver sent, as a test sets them, handed back once each. */
    private static final Queue<String> captures = new ConcurrentLinkedQueue<>();

    /** A receiver shows the source on preview and/or on program (for tests). */
    public static void setTally(boolean onPreview, boolean onProgram) {
        tally = "{\"onPreview\":" + onPreview + ",\"onProgram\":" + onProgram + "}";
    }

    /** A receiver sends the capture text (for tests). */
    public static void receiveCapture(String text) {
        captures.add(text);
    }

    /** The native libraries: nothing to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** Opens the source; false without a name. */
    @Implementation
    protected boolean sendCreate(int streamId, String ndiStreamName, String ndiGroups, String ndiIp) {
        if (ndiStreamName == null || ndiStreamName.isEmpty()) {
            return false;
        }
        sources.put(streamId, new Source(ndiStreamName, ndiGroups));
        return true;
    }

    @Implementation
    protected void sendDestroy(int streamId) {
        Source source = sources.get(streamId);
        if (source != null) {
            source.open = false;
        }
    }

    @Implementation
    protected String sendGetTally(int streamId) {
        return open(streamId) == null ? null : tally;
    }

    @Implementation
    protected String sendCapture(int streamId) {
        return open(streamId) == null ? null : captures.poll();
    }

    /** The callers hand the codec configuration third and the frame fifth. */
    @Implementation
    protected boolean sendAudioFrame(int streamId, int codecType, byte[] codecConfig, long timestamp, byte[] frame,
            int sampleRate, int channelCount, int samples) {
        Source source = open(streamId);
        if (source == null || frame == null) {
            return false;
        }
        source.audioFrames++;
        source.bytes += frame.length;
        return true;
    }

    @Implementation
    protected boolean sendVideoFrame(int streamId, int codecType, byte[] codecConfig, long timestamp, byte[] frame,
            boolean isKeyFrame, int width, int height, int stride, int fourCCVal, float aspectRatio,
            boolean isProgressive, boolean[] keyFrameRequest) {
        Source source = open(streamId);
        if (source == null || frame == null) {
            return false;
        }
        source.videoFrames++;
        source.bytes += frame.length;
        return true;
    }

    private static Source open(int streamId) {
        Source source = sources.get(streamId);
        return source != null && source.open ? source : null;
    }
}
