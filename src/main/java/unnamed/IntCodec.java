// Serializer of one Int element under the project's Codec3, handing on to kotlinx.serialization's IntSerializer.
package unnamed;

import kotlinx.serialization.internal.IntSerializer;

public final class IntCodec extends SerializerCodec {
    public static final IntCodec INSTANCE = new IntCodec();

    private IntCodec() {
        super(IntSerializer.INSTANCE);
    }
}
