package unnamed;

/**
 * Pairs a type descriptor with decoding and encoding of values of that type.
 */
public interface Codec3 {
    TypeDescriptor getDescriptor();

    Object decode(ValueDecoder decoder);

    void encode(ComposableLambdaFactory encoder, Object value);
}
