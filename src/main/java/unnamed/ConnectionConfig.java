package unnamed;

/**
 * Every instance gets the same timeouts, plus its own backoff and lock objects.
 */
public final class ConnectionConfig {
    public final short connectTimeout = 1000;
    public final short readTimeout = 15000;
    public final CodecFactory backoff = new CodecFactory((byte)2);

    public final ElementGroup lock = new ElementGroup();
}
