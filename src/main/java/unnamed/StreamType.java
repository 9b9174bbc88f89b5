// Holder of the thread roles under the name the video classes use for their outputs (StreamType.MAIN, ...): each is the ThreadRole constant.
package unnamed;

public final class StreamType {
    public static final ThreadRole MAIN = ThreadRole.MAIN;
    public static final ThreadRole RECORD = ThreadRole.RECORD;
    public static final ThreadRole LOW = ThreadRole.LOW;
    public static final ThreadRole TUNER = ThreadRole.TUNER;
    public static final ThreadRole WEBRTC = ThreadRole.WEBRTC;

    private StreamType() {
    }
}
