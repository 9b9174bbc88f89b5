package unnamed;

public final class JsonElementSerializer implements Codec3 {

    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * Declared as a sealed kind with no element descriptors.
     */
    public static final BuiltDescriptor descriptor = TextStyler.buildDescriptor("kotlinx.serialization.json.JsonElement", DescriptorKinds.SEALED, new ElementDescriptor[0], new GroupedLambda((byte) 19));

    @Override
    public final Object decode(ValueDecoder decoder) {
        return StreamUtilsKt.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final void encode(ComposableLambdaFactory encoder, Object value) {
        ((SealedSerialBase) value).getClass();
        // A null value fails on the cast and getClass above, before any encoding happens.
        StreamUtilsKt.asJsonEncoder(encoder);

        // Each of the three concrete JSON kinds goes to its own serializer. Any other subtype
        // reaches noBranchMatched.
        if (value instanceof JsonPrimitiveValue) {
            encoder.encodeSerializable(JsonPrimitiveValueSerializer.INSTANCE, value);
        } else if (value instanceof JsonObjectValue) {
            encoder.encodeSerializable(JsonObjectValueSerializer.INSTANCE, value);
        } else if (value instanceof JsonArrayValue) {
            encoder.encodeSerializable(JsonArrayValueSerializer.INSTANCE, value);
        } else {
            ErrorReporter2.noBranchMatched();
        }
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }
}
