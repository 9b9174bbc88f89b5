// Serializer of one Long element under the project's Codec3, handing on to kotlinx.serialization's LongSerializer.
package unnamed;

import kotlinx.serialization.internal.LongSerializer;

public final class LongCodec extends SerializerCodec {
    public static final LongCodec INSTANCE = new LongCodec();

    private LongCodec() {
        super(LongSerializer.INSTANCE);
    }
}
