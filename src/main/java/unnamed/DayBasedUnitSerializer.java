// Serializer of DayBasedUnit (kotlinx-datetime's DayBasedDateTimeUnitSerializer): a structure "kotlinx.datetime.DayBased"
// with one required Int element, days.
package unnamed;

import java.util.Collections;
import kotlin.Unit;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;

/**
 * Encodes a DayBasedUnit as a one-element structure holding its day count and decodes it back,
 * rejecting unknown element indices and a missing day count. Encoding and decoding both go through
 * the one static descriptor, so element index 0 always means days.
 */
public final class DayBasedUnitSerializer implements Codec3 {
    public static final DayBasedUnitSerializer INSTANCE = new DayBasedUnitSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor(
            "kotlinx.datetime.DayBased", new SerialDescriptor[0], builder -> {
                // The final false marks the element as not optional, which is why deserialize
                // throws when days never arrives.
                builder.element("days", IntSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
                return Unit.INSTANCE;
            });

    private DayBasedUnitSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeIntElement(descriptor, 0, ((DayBasedUnit) value).days);
        composite.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        boolean seen = false;
        int days = 0;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Formats that promise elements in declared order have index 0 read directly; otherwise
        // indices come one at a time until DECODE_DONE.
        if (composite.decodeSequentially()) {
            days = composite.decodeIntElement(descriptor, 0);
            seen = true;
        } else {
            while (true) {
                int index = composite.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                } else if (index == 0) {
                    // A repeated days element overwrites the earlier value, so the last one wins.
                    days = composite.decodeIntElement(descriptor, 0);
                    seen = true;
                } else {
                    throw new SerializationException("An unknown field for index " + index);
                }
            }
        }
        // The structure is ended before the missing-field check, so the decoder finishes it even
        // when that error is thrown.
        composite.endStructure(descriptor);
        if (!seen) {
            throw new MissingFieldException("days", descriptor.getSerialName());
        }
        return new DayBasedUnit(days);
    }
}
