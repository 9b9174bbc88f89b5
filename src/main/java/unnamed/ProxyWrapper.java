package unnamed;

/**
 * Adds nothing to ProtoMessageBuilder and only passes the message up.
 */
public final class ProxyWrapper extends ProtoMessageBuilder {

    public ProxyWrapper(ProtoMessage message) {
        super(message);
    }
}
