/*
 * Describes VideoFilterConfig storage for the entity layer. getEntityClass, getEntityName,
 * getAllProperties and getCursorFactory hand back the class, its name, the FIELDS table and the
 * cursor factory. All of these come from static fields that are built once, when the class loads.
 */
package unnamed;

import com.dorsara.streamer.entity.VideoFilterConfig;

/**
 * Describes VideoFilterConfig storage. The ids run in field order: uuid 2 up to bb 18.
 */
public final class VideoFilterConfigMeta implements EntityDescriptor {
    public static final ByteTagged CURSOR_FACTORY = new ByteTagged((byte) 24);
    public static final CodecFactory ID_GETTER = new CodecFactory((byte) 25);
    public static final VideoFilterConfigMeta INSTANCE = new VideoFilterConfigMeta();

    public static final FieldDescriptor idField = new FieldDescriptor();
    public static final FieldDescriptor uuidField = new FieldDescriptor(2, String.class, "uuid");
    public static final FieldDescriptor nameField = new FieldDescriptor(3, String.class, "name");
    public static final FieldDescriptor activeField = new FieldDescriptor(5, Boolean.TYPE, "active");
    /**
     * Declared after the four named descriptors because static fields initialize in textual order;
     * moved above them, the array would hold nulls. Index 3 is the type descriptor that
     * VideoFilterConfigProperties.kind reads by position, so reordering the array changes that
     * query.
     */
    public static final FieldDescriptor[] FIELDS = {
            idField,
            uuidField,
            nameField,
            new FieldDescriptor(4, Integer.TYPE, "type"),
            activeField,
            new FieldDescriptor(6, Integer.TYPE, "drawOn"),
            new FieldDescriptor(7, Float.TYPE, "r"),
            new FieldDescriptor(8, Float.TYPE, "g"),
            new FieldDescriptor(9, Float.TYPE, "b"),
            new FieldDescriptor(10, Float.TYPE, "rr"),
            new FieldDescriptor(11, Float.TYPE, "rg"),
            new FieldDescriptor(12, Float.TYPE, "rb"),
            new FieldDescriptor(13, Float.TYPE, "gr"),
            new FieldDescriptor(14, Float.TYPE, "gg"),
            new FieldDescriptor(15, Float.TYPE, "gb"),
            new FieldDescriptor(16, Float.TYPE, "br"),
            new FieldDescriptor(17, Float.TYPE, "bg"),
            new FieldDescriptor(18, Float.TYPE, "bb")
    };

    @Override
    public final Class getEntityClass() {
        return VideoFilterConfig.class;
    }

    @Override
    public final String getEntityName() {
        return "VideoFilterConfig";
    }

    @Override
    public final FieldDescriptor[] getAllProperties() {
        // Returns the shared array itself, so a caller that writes into it changes it for every
        // other caller.
        return FIELDS;
    }

    @Override
    public final DescriptorType getCursorFactory() {
        return CURSOR_FACTORY;
    }
}
