package unnamed;

public final class UShortSerializer implements Codec3
{
    public static final UShortSerializer INSTANCE;
    public static final CompoundTypeSignature descriptor;
    
    static {
        INSTANCE = new UShortSerializer();
        // Wraps ShortCodec as an inline type, so a UShort is read and written as its short value.
        // Decode and encode share this descriptor to stay symmetric.
        descriptor = ConnectionUpdater2.inlineDescriptor(ShortCodec.INSTANCE, "kotlin.UShort");
    }
    
    @Override
    public final Object decode(final ValueDecoder decoder) {
        return new UShortBox(decoder.decodeInline(UShortSerializer.descriptor).decodeShort());
    }
    
    @Override
    public final void encode(final ValueEncoder encoder, final Object o) {
        encoder.encodeInline(UShortSerializer.descriptor).encodeShort(((UShortBox)o).value);
    }
    
    @Override
    public final TypeSignature getDescriptor() {
        return UShortSerializer.descriptor;
    }
}
