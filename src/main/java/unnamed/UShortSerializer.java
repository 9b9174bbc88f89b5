/*
 * A kotlinx.serialization serializer that writes a UShortBox as an inline value named
 * kotlin.UShort over the short primitive, and reads it back into a new UShortBox.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlinx.serialization.internal.ShortSerializer;

public final class UShortSerializer implements Codec3
{
    /**
     * Stateless singleton; descriptor is created once alongside it in the static block.
     */
    public static final UShortSerializer INSTANCE;
    public static final SerialDescriptor descriptor;
    
    static {
        INSTANCE = new UShortSerializer();
        descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UShort", ShortSerializer.INSTANCE);
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        // Decodes through an inline decoder for the descriptor, then reads a short, whose bits go
        // to UShortBox unchanged.
        return new UShortBox(decoder.decodeInline(UShortSerializer.descriptor).decodeShort());
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // The argument must be a UShortBox, or the cast throws ClassCastException; its short value
        // is written as is.
        encoder.encodeInline(UShortSerializer.descriptor).encodeShort(((UShortBox)o).value);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return UShortSerializer.descriptor;
    }
}
