package unnamed;

/**
 * Adds nothing to ProtoMessageBuilder; it only passes the message to the superclass constructor.
 */
public final class ContinuationWrapper2 extends ProtoMessageBuilder {
    public ContinuationWrapper2(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
