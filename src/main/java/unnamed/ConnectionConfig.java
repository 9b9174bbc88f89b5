package unnamed;

/**
 * Every instance gets the same timeouts, plus its own backoff and lock objects.
 */
public final class ConnectionConfig {
    public final short connectTimeout = 1000;
    public final short readTimeout = 15000;
    public final CodecFactory backoff = new CodecFactory((byte)2);

    public final ElementGroup lock = new ElementGroup();

    // The settings of a WebRTC (WHIP) connection.
    /** URL the SDP offer is POSTed to. */
    public String serverUrl;
    /** URL polled with GET for the answer when the server answers later (202 with Retry-After). */
    public String getUrl;
    /** URL that ICE candidates are exchanged with; none means the peers rely on the SDP's candidates. */
    public String signalingUrl;
    /** Handed to the worker with the offer (the ICE servers). */
    public String streamKey;
    /** Bearer token sent in the Authorization header; empty means none. */
    public String token;
    /** Trust every server certificate and host name (self-signed servers). */
    public boolean trustAll;
    public RecordingMode mode;
}
