// Serializer of one String element under the project's Codec3, handing on to kotlinx.serialization's StringSerializer.
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

public final class StringCodec extends SerializerCodec {
    public static final StringCodec INSTANCE = new StringCodec();

    private StringCodec() {
        super(StringSerializer.INSTANCE);
    }
}
