// Settings of one talkback (return feed) source: its address, the buffering the player keeps and the stall
// threshold, and the DRM settings of an SRT source.
package unnamed;

public final class MediaSourceConfig {
    public String uri;
    /** Playback buffer in ms (the incoming connection's buffering setting). */
    public int bufferingMs;
    /** A buffer below this many ms counts as a stall. */
    public int thresholdMs;
    public EncoderDrmConfig drmConfig;
    /** Streams to play: 1 video and audio, 2 video only, 3 audio only. */
    public int selection = 1;
    /** Largest bandwidth of an audio stream to pick, 0 for no limit. */
    public int bandwidthLimit;
}
