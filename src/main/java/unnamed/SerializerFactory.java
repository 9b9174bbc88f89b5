// The serializers of the app's serializable screen objects, built lazily and picked by kind; each hands on to
// kotlinx.serialization's ObjectSerializer.
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class SerializerFactory implements Function0<Object> {
    public final byte kind;

    public SerializerFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 19:
                return new ObjectCodec(OverlayPreview.class.getName(), OverlayPreview.INSTANCE);
            default:
                throw new IllegalStateException("No serializer of kind " + kind);
        }
    }

    /** The serializer of a singleton object: it writes nothing but the object's name and reads back the instance. */
    public static final class ObjectCodec extends SerializerCodec {
        public ObjectCodec(String serialName, Object instance) {
            super(new ObjectSerializer<>(serialName, instance, new Annotation[0]));
        }
    }
}
