/*
 * Describes the stored TunerEvent entity as a singleton. It exposes the entity's field
 * descriptors, its class and name, and the CONVERTER cursor factory.
 */
package unnamed;

import com.dorsara.streamer.entity.EncryptionConverter;
import com.dorsara.streamer.entity.TunerEvent;

import java.util.Date;

public final class TunerEventSchema implements EntityDescriptor {

    public static final CodecFactory CONVERTER = new CodecFactory((byte) 27);

    public static final Codec CODEC = new Codec((byte) 27);

    public static final TunerEventSchema INSTANCE = new TunerEventSchema();

    public static final FieldDescriptor ROOT_FIELD = new FieldDescriptor();

    public static final FieldDescriptor TYPE_FIELD;

    public static final FieldDescriptor[] FIELDS;

    static {
        FieldDescriptor licenseKeyField = new FieldDescriptor(2, String.class, "licenseKey", "licenseKey", EncryptionConverter.class, String.class);
        FieldDescriptor dateField = new FieldDescriptor(3, Date.class, "date");
        TYPE_FIELD = new FieldDescriptor(4, int.class, "type");
        FieldDescriptor messageField = new FieldDescriptor(5, String.class, "message");
        FIELDS = new FieldDescriptor[] {ROOT_FIELD, licenseKeyField, dateField, TYPE_FIELD, messageField};
    }

    @Override
    public final FieldDescriptor[] getAllProperties() {
        return FIELDS;
    }

    @Override
    public final Class getEntityClass() {
        return TunerEvent.class;
    }

    @Override
    public final String getEntityName() {
        return "TunerEvent";
    }

    @Override
    public final DescriptorType getCursorFactory() {
        // Returns the CodecFactory instance CONVERTER, not CODEC.
        return CONVERTER;
    }
}
