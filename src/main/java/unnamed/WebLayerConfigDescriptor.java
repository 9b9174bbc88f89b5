/*
 * Static schema description for WebLayerConfig entities: entity name, entity class, cursor factory
 * and the ordered list of property descriptors. Each FieldDescriptor pairs a numeric id, a Java
 * type and a property name. Only id, uuid, name, active, zIndex and playMedia are kept as static
 * fields for direct reference; the rest exist only inside the fields array.
 */
package unnamed;

import com.dorsara.streamer.entity.WebLayerConfig;

public final class WebLayerConfigDescriptor implements EntityDescriptor {
    public static final WebLayerConfigCursorFactory nullableAdapter = new WebLayerConfigCursorFactory();
    public static final WebLayerConfigAdapter defaultAdapter = new WebLayerConfigAdapter();
    public static final WebLayerConfigDescriptor instance = new WebLayerConfigDescriptor();
    /**
     * idField uses the no-argument constructor, so its id and type are whatever FieldDescriptor
     * defaults to.
     */
    public static final FieldDescriptor idField = new FieldDescriptor();
    /**
     * Property ids are not contiguous; among those given, 17 and 20 through 22 do not appear.
     */
    public static final FieldDescriptor uuidField = new FieldDescriptor(25, String.class, "uuid");
    public static final FieldDescriptor nameField = new FieldDescriptor(2, String.class, "name");
    public static final FieldDescriptor activeField;
    public static final FieldDescriptor zIndexField;
    public static final FieldDescriptor playMediaField;
    public static final FieldDescriptor[] fields;

    static {
        // Descriptors created as locals here are reachable only through the fields array once the
        // initializer finishes.
        FieldDescriptor typeField = new FieldDescriptor(15, Integer.TYPE, "type");
        FieldDescriptor urlField = new FieldDescriptor(3, String.class, "url");
        FieldDescriptor cacheUrlField = new FieldDescriptor(10, String.class, "cacheUrl");
        activeField = new FieldDescriptor(4, Boolean.TYPE, "active");
        zIndexField = new FieldDescriptor(11, Integer.TYPE, "zIndex");
        // Float.TYPE and Boolean.TYPE are the primitive class objects, so these properties are
        // typed as primitive float or boolean, not boxed values.
        Class cls = Float.TYPE;
        FieldDescriptor displaySizeField = new FieldDescriptor(7, cls, "displaySize");
        FieldDescriptor displayPosXField = new FieldDescriptor(8, cls, "displayPosX");
        FieldDescriptor displayPosYField = new FieldDescriptor(9, cls, "displayPosY");
        FieldDescriptor httpEtagField = new FieldDescriptor(12, String.class, "httpEtag");
        FieldDescriptor httpLastModifiedField = new FieldDescriptor(13, String.class, "httpLastModified");
        FieldDescriptor updateIntervalField = new FieldDescriptor(14, Integer.TYPE, "updateInterval");
        FieldDescriptor orientationField = new FieldDescriptor(26, Integer.TYPE, "orientation");
        FieldDescriptor widthField = new FieldDescriptor(5, Integer.TYPE, "width");
        FieldDescriptor heightField = new FieldDescriptor(6, Integer.TYPE, "height");
        FieldDescriptor customCssField = new FieldDescriptor(16, String.class, "customCss");
        FieldDescriptor scaleInPercentField = new FieldDescriptor(18, Integer.TYPE, "scaleInPercent");
        FieldDescriptor drawOnField = new FieldDescriptor(19, Integer.TYPE, "drawOn");
        Class cls2 = Boolean.TYPE;
        playMediaField = new FieldDescriptor(23, cls2, "playMedia");
        FieldDescriptor relativeSizeField = new FieldDescriptor(24, cls2, "relativeSize");
        // The array holds 22 descriptors in an order that is neither id order nor
        // field-declaration order. getAllProperties hands out this array itself, so this is the
        // order callers see.
        fields = new FieldDescriptor[]{idField, uuidField, nameField, typeField, urlField, cacheUrlField, activeField, zIndexField, displaySizeField, displayPosXField, displayPosYField, httpEtagField, httpLastModifiedField, updateIntervalField, orientationField, widthField, heightField, customCssField, scaleInPercentField, drawOnField, playMediaField, relativeSizeField};
    }

    @Override
    public final DescriptorType getCursorFactory() {
        return nullableAdapter;
    }

    @Override
    public final Class getEntityClass() {
        return WebLayerConfig.class;
    }

    @Override
    public final String getEntityName() {
        return "WebLayerConfig";
    }

    @Override
    public final FieldDescriptor[] getAllProperties() {
        return fields;
    }
}
