package unnamed;

/**
 * Shared codec with string keys and message values, defaulting to MessageDescriptor's default
 * instance.
 */
public abstract class CodecDefaults {
    public static final Codec defaultCodec;

    static {
        StringType keyType = WireFieldType.STRING;
        MessageType valueType = WireFieldType.MESSAGE;
        MessageDescriptor defaultValue = MessageDescriptor.getDefaultInstance();
        defaultCodec = new Codec(keyType, valueType, defaultValue);
    }
}
