// Serializer of one ULong element under the project's Codec3, handing on to kotlinx.serialization's ULongSerializer.
package unnamed;

import kotlinx.serialization.internal.ULongSerializer;

public final class LongElementCodec extends SerializerCodec {
    public static final LongElementCodec INSTANCE = new LongElementCodec();

    private LongElementCodec() {
        super(ULongSerializer.INSTANCE);
    }
}
