// Settings of one RTMP publish connection: the CDN platform (its authentication and chunk size), the user's
// credentials and the values the server's authentication challenge returned on the previous attempt.
package unnamed;

public final class ConnectionConfig2 {
    public PlatformType platform;
    public String username;
    /** Adobe auth: the server's salt; empty on the first attempt, which then sends only the user. */
    public String password;
    /** The user's password. */
    public String secret;
    /** Adobe auth: the server's opaque value; when present it is used instead of the challenge. */
    public String opaque;
    /** Adobe auth: the server's challenge. */
    public String challenge;
    /** LLNW auth: the server's nonce; empty on the first attempt, which then sends only the user. */
    public String nonce;
}
