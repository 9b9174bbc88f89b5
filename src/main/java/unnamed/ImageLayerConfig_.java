/*
 * Gives query code ready ObjectBox Property handles for ImageLayerConfig fields, such as
 * ImageLayerStore's count of active layers built from active.equal(true). Each field is read once
 * at class initialization, either from a named ImageLayerConfigMeta field or by position in its
 * properties array.
 */
package unnamed;

import com.dorsara.streamer.entity.ImageLayerConfig;

import io.objectbox.Property;

/**
 * The properties of the ImageLayerConfig entity for queries, under their own names. They are the properties
 * of ImageLayerConfigMeta, the entity's EntityInfo; __ALL_PROPERTIES is its list in the same order.
 */
@SuppressWarnings("unchecked")
public final class ImageLayerConfig_ {
    private ImageLayerConfig_() {
    }

    public static final ImageLayerConfigMeta __INSTANCE = ImageLayerConfigMeta.instance;

    /**
     * Declared before the indexed fields so it is already set when they read it, since static
     * initializers run top to bottom.
     */
    public static final Property<ImageLayerConfig>[] __ALL_PROPERTIES = ImageLayerConfigMeta.properties;

    public static final Property<ImageLayerConfig> id = ImageLayerConfigMeta.defaultProperty;

    public static final Property<ImageLayerConfig> uuid = ImageLayerConfigMeta.uuidProperty;

    public static final Property<ImageLayerConfig> name = ImageLayerConfigMeta.nameProperty;

    public static final Property<ImageLayerConfig> type = ImageLayerConfigMeta.typeProperty;

    /**
     * Position 4 ties this field to the order of ImageLayerConfigMeta.properties; reordering that
     * array silently changes which property each indexed field names.
     */
    public static final Property<ImageLayerConfig> url = __ALL_PROPERTIES[4];

    public static final Property<ImageLayerConfig> cacheUrl = ImageLayerConfigMeta.cacheUrlProperty;

    public static final Property<ImageLayerConfig> active = ImageLayerConfigMeta.activeProperty;

    public static final Property<ImageLayerConfig> zIndex = ImageLayerConfigMeta.zIndexProperty;

    public static final Property<ImageLayerConfig> displaySize = __ALL_PROPERTIES[8];

    public static final Property<ImageLayerConfig> displayPosX = __ALL_PROPERTIES[9];

    public static final Property<ImageLayerConfig> displayPosY = __ALL_PROPERTIES[10];

    public static final Property<ImageLayerConfig> httpEtag = __ALL_PROPERTIES[11];

    public static final Property<ImageLayerConfig> httpLastModified = __ALL_PROPERTIES[12];

    public static final Property<ImageLayerConfig> updateInterval = ImageLayerConfigMeta.updateIntervalProperty;

    /**
     * Highest index read here: an array with fewer than 15 entries makes class initialization
     * throw.
     */
    public static final Property<ImageLayerConfig> orientation = __ALL_PROPERTIES[14];

    /**
     * The id property under the name ImageLayerConfigMeta gives it.
     */
    public static final Property<ImageLayerConfig> defaultProperty = id;

    public static final Property<ImageLayerConfig> __ID_PROPERTY = id;
}
