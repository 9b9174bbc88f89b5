/*
 * Singleton entity descriptor that reports an entity class, its entity name, a cursor factory, and
 * an ordered table of field descriptors. The table starts with EMPTY_FIELD, so real properties
 * begin at array index 1; each other entry pairs a numeric id with a Java type and a property
 * name. Array position and id differ, since host has id 12 but sits third and lastBackup (10)
 * follows counter (11).
 */
package unnamed;

import com.dorsara.streamer.entity.EncryptionConverter;
import com.dorsara.streamer.entity.LarixTuner;

import java.util.Date;

public final class LarixTunerSchema implements EntityDescriptor {
    /**
     * Returned by getCursorFactory; built as a ByteTagged with tag 9.
     */
    public static final ByteTagged LICENSE_CONVERTER = new ByteTagged((byte) 9);

    public static final CodecFactory DATE_CONVERTER = new CodecFactory((byte) 10);

    public final static LarixTunerSchema INSTANCE = new LarixTunerSchema();

    @Override
    public final DescriptorType getCursorFactory() {
        return LICENSE_CONVERTER;
    }

    @Override
    public final Class getEntityClass() {
        return LarixTuner.class;
    }

    @Override
    public final String getEntityName() {
        return "LarixTuner";
    }

    @Override
    public final FieldDescriptor[] getAllProperties() {
        return FIELDS;
    }

    /**
     * Must be declared before FIELDS: static fields initialize in textual order, so moving it
     * below the array would leave slot 0 null.
     */
    public static final FieldDescriptor EMPTY_FIELD = new FieldDescriptor();

    /**
     * The licenseKey entry also passes EncryptionConverter.class and String.class, where the
     * others give only id, type and name; getAllProperties returns this array itself, not a copy.
     */
    public static final FieldDescriptor[] FIELDS = {
            EMPTY_FIELD,
            new FieldDescriptor(2, String.class, "licenseKey", "licenseKey", EncryptionConverter.class, String.class),
            new FieldDescriptor(3, String.class, "deviceId"),
            new FieldDescriptor(12, String.class, "host"),
            new FieldDescriptor(8, String.class, "hash"),
            new FieldDescriptor(9, String.class, "syncHash"),
            new FieldDescriptor(5, Date.class, "expireDate"),
            new FieldDescriptor(6, Date.class, "lastCheck"),
            new FieldDescriptor(7, Date.class, "lastSuccessCheck"),
            new FieldDescriptor(11, long.class, "counter"),
            new FieldDescriptor(10, Date.class, "lastBackup"),
            new FieldDescriptor(13, String.class, "deviceComment"),
            new FieldDescriptor(14, boolean.class, "remoteControlled"),
            new FieldDescriptor(15, String.class, "encHash"),
            new FieldDescriptor(16, String.class, "displayHash"),
            new FieldDescriptor(17, String.class, "connHash"),
            new FieldDescriptor(18, String.class, "tbHash"),
            new FieldDescriptor(19, String.class, "overlayHash"),
            new FieldDescriptor(20, String.class, "widgetHash"),
            new FieldDescriptor(21, String.class, "actionsHash"),
            new FieldDescriptor(22, String.class, "stunHash"),
            new FieldDescriptor(23, String.class, "statusHash"),
            new FieldDescriptor(24, boolean.class, "ndi"),
            new FieldDescriptor(25, boolean.class, "log"),
            new FieldDescriptor(26, String.class, "appinfoHost"),
            new FieldDescriptor(27, boolean.class, "stopPending")
    };
}
