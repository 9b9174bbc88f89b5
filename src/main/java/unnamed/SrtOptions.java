/*
 * Mutable SRT connection settings, with a semicolon-separated text summary.
 */
package unnamed;

public final class SrtOptions {
    public RecordingMode mode;
    public String host;
    public int port;
    public int sendBufferSize;
    public String passphrase;
    public int pbkeylen;
    public int latency;
    public String streamid;
    public int retransmitalgo;
    public int maxbw;
    public int recvBufferSize;
    /** The connection's SRT mode (caller, listener, ...), as the stored srtMode gives it. */
    public int connectMode;

    @Override
    public final String toString() {
        // The summary shows only whether a passphrase is set (non-null and non-empty), never its
        // text. It always prints idleTimeout=5000, which has no field. sendBufferSize,
        // recvBufferSize and connectMode are left out.
        StringBuilder b = new StringBuilder("host=")
                .append(host)
                .append(";port=")
                .append(port)
                .append(";mode=")
                .append(mode)
                .append(";has passphrase=")
                .append(passphrase != null && !passphrase.isEmpty())
                .append(";pbkeylen=")
                .append(pbkeylen)
                .append(";latency=")
                .append(latency)
                .append(";streamid=")
                .append(streamid)
                .append(";retransmitalgo=")
                .append(retransmitalgo)
                .append(";maxbw=")
                .append(maxbw)
                .append(";idleTimeout=5000");
        return b.toString();
    }
}
