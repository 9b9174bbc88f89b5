/*
 * Gives query code static Property handles for the WebLayerConfig entity, read from
 * WebLayerConfigDescriptor when this class initialises. Some come from the descriptor's named
 * fields and the rest by position in its fields array. Nothing here builds a property: each
 * constant is the descriptor's own object.
 */
package unnamed;

import com.dorsara.streamer.entity.WebLayerConfig;

import io.objectbox.Property;

/**
 * The properties of the WebLayerConfig entity for queries, under their own names. They are the properties
 * of WebLayerConfigDescriptor, the entity's EntityInfo; __ALL_PROPERTIES is its list in the same order.
 */
@SuppressWarnings("unchecked")
public final class WebLayerConfig_ {
    /**
     * Private, so the class cannot be instantiated from outside; it only carries constants.
     */
    private WebLayerConfig_() {
    }

    public static final WebLayerConfigDescriptor __INSTANCE = WebLayerConfigDescriptor.instance;

    /**
     * Static fields initialise in textual order, so this array must stay above every constant that
     * indexes it. Moved below them, those reads would hit a null array and class initialisation
     * would fail.
     */
    public static final Property<WebLayerConfig>[] __ALL_PROPERTIES = WebLayerConfigDescriptor.fields;

    public static final Property<WebLayerConfig> id = WebLayerConfigDescriptor.idField;

    public static final Property<WebLayerConfig> uuid = WebLayerConfigDescriptor.uuidField;

    public static final Property<WebLayerConfig> name = WebLayerConfigDescriptor.nameField;

    /**
     * The positions follow this class's declaration order: id, uuid and name are 0 to 2, so type
     * is 3. Reordering the descriptor's array shifts every indexed constant.
     */
    public static final Property<WebLayerConfig> type = __ALL_PROPERTIES[3];

    public static final Property<WebLayerConfig> url = __ALL_PROPERTIES[4];

    public static final Property<WebLayerConfig> cacheUrl = __ALL_PROPERTIES[5];

    public static final Property<WebLayerConfig> active = WebLayerConfigDescriptor.activeField;

    public static final Property<WebLayerConfig> zIndex = WebLayerConfigDescriptor.zIndexField;

    public static final Property<WebLayerConfig> displaySize = __ALL_PROPERTIES[8];

    public static final Property<WebLayerConfig> displayPosX = __ALL_PROPERTIES[9];

    public static final Property<WebLayerConfig> displayPosY = __ALL_PROPERTIES[10];

    public static final Property<WebLayerConfig> httpEtag = __ALL_PROPERTIES[11];

    public static final Property<WebLayerConfig> httpLastModified = __ALL_PROPERTIES[12];

    public static final Property<WebLayerConfig> updateInterval = __ALL_PROPERTIES[13];

    public static final Property<WebLayerConfig> orientation = __ALL_PROPERTIES[14];

    public static final Property<WebLayerConfig> width = __ALL_PROPERTIES[15];

    public static final Property<WebLayerConfig> height = __ALL_PROPERTIES[16];

    public static final Property<WebLayerConfig> customCss = __ALL_PROPERTIES[17];

    public static final Property<WebLayerConfig> scaleInPercent = __ALL_PROPERTIES[18];

    public static final Property<WebLayerConfig> drawOn = __ALL_PROPERTIES[19];

    /**
     * Position 20, between drawOn (19) and relativeSize (21), but read from its named descriptor
     * field.
     */
    public static final Property<WebLayerConfig> playMedia = WebLayerConfigDescriptor.playMediaField;

    public static final Property<WebLayerConfig> relativeSize = __ALL_PROPERTIES[21];

    /**
     * Same object as id, exposed under the key-property name.
     */
    public static final Property<WebLayerConfig> __ID_PROPERTY = id;
}
