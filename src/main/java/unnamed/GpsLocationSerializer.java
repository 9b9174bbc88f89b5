// Serializer for GeoLocation: the elements latitude (0) and longitude (1), both required.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class GpsLocationSerializer implements GeneratedSerializer {
    public static final GpsLocationSerializer INSTANCE = new GpsLocationSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.dorsara.streamer.tuner.transfer.GpsLocation", INSTANCE, 2);
        serialDesc.addElement("latitude", false);
        serialDesc.addElement("longitude", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{FloatSerializer.INSTANCE, FloatSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDesc);
        float latitude = 0.0F;
        float longitude = 0.0F;
        int seen = 0;
        boolean continueDecoding = true;
        while (continueDecoding) {
            int index = composite.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    continueDecoding = false;
                    break;
                case 0:
                    latitude = composite.decodeFloatElement(serialDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    longitude = composite.decodeFloatElement(serialDesc, 1);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDesc);
        if (seen != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, serialDesc);
        }
        return new GeoLocation(latitude, longitude);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        GeoLocation location = (GeoLocation) value;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeFloatElement(descriptor, 0, location.latitude);
        composite.encodeFloatElement(descriptor, 1, location.longitude);
        composite.endStructure(descriptor);
    }
}
