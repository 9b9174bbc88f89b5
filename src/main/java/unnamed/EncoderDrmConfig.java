// Encryption settings of an SRT talkback source, handed to its SrtConnectionState.
package unnamed;

public final class EncoderDrmConfig {
    /** SRT passphrase; empty or null for an unencrypted source. */
    public String passphrase;
    /** Key length in bytes (16, 24 or 32); 0 lets SRT choose. */
    public int keyLength;
}
