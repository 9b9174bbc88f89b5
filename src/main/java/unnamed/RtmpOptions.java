// Settings of one RTMP publish connection as the service builds them from a stored connection: address, media,
// CDN platform, credentials and whether classic (non-enhanced) RTMP is used.
package unnamed;

public final class RtmpOptions {
    public String url;
    public RecordingMode mode;
    public PlatformType platform;
    public String username;
    public String password;
    /** Enhanced RTMP is off: video goes out in the classic AVC format. */
    public boolean avcMode;
}
