// The RTMP endpoint a connection id publishes to; it keeps the values of the server's authentication challenge
// across reconnects, so the next attempt can answer it.
package unnamed;

public final class StreamEndpoint {
    public String authChallenge;
    public String authOpaque;
    public String authSalt;
    /** LLNW: the server's nonce. */
    public String authResponse;
}
