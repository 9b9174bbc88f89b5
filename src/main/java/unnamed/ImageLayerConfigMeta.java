/*
 * Describes the ImageLayerConfig entity to a generic entity layer through a fixed table of field
 * descriptors. Each descriptor pairs a numeric id with a Java type and a field name, and the class
 * also supplies the factory that layer uses for cursors. All descriptors are built once in static
 * initializers and shared, so getAllProperties returns the same array on every call.
 */
package unnamed;

import com.dorsara.streamer.entity.ImageLayerConfig;

public final class ImageLayerConfigMeta implements EntityDescriptor {

  public static final ByteTagged typeFactory = new ByteTagged((byte) 5);
  public static final CodecFactory valueCodec = new CodecFactory((byte) 6);
  public static final ImageLayerConfigMeta instance = new ImageLayerConfigMeta();
  public static final FieldDescriptor defaultProperty = new FieldDescriptor();
  public static final FieldDescriptor uuidProperty = new FieldDescriptor(14, String.class, "uuid");
  public static final FieldDescriptor nameProperty = new FieldDescriptor(2, String.class, "name");
  public static final FieldDescriptor typeProperty;
  public static final FieldDescriptor cacheUrlProperty;
  public static final FieldDescriptor activeProperty;
  public static final FieldDescriptor zIndexProperty;
  public static final FieldDescriptor updateIntervalProperty;
  public static final FieldDescriptor[] properties;

  static {
    // int.class and Integer.TYPE are the same Class object, so type and zIndex declare the same
    // primitive type.
    typeProperty = new FieldDescriptor(13, int.class, "type");
    FieldDescriptor urlProperty = new FieldDescriptor(3, String.class, "url");
    cacheUrlProperty = new FieldDescriptor(9, String.class, "cacheUrl");
    activeProperty = new FieldDescriptor(4, Boolean.TYPE, "active");
    zIndexProperty = new FieldDescriptor(5, Integer.TYPE, "zIndex");
    FieldDescriptor displaySizeProperty = new FieldDescriptor(6, Float.TYPE, "displaySize");
    FieldDescriptor displayPosXProperty = new FieldDescriptor(7, Float.TYPE, "displayPosX");
    FieldDescriptor displayPosYProperty = new FieldDescriptor(8, Float.TYPE, "displayPosY");
    FieldDescriptor httpEtagProperty = new FieldDescriptor(10, String.class, "httpEtag");
    FieldDescriptor httpLastModifiedProperty = new FieldDescriptor(11, String.class, "httpLastModified");
    updateIntervalProperty = new FieldDescriptor(12, Integer.TYPE, "updateInterval");
    // The array is not in id order: the no-argument defaultProperty comes first, then ids 14, 2,
    // 13, 3, 9, 4 through 8, 10, 11, 12 and 15. The orientation descriptor exists only inside this
    // array.
    properties = new FieldDescriptor[]{
          defaultProperty, uuidProperty, nameProperty, typeProperty, urlProperty,
          cacheUrlProperty, activeProperty, zIndexProperty, displaySizeProperty, displayPosXProperty,
          displayPosYProperty, httpEtagProperty, httpLastModifiedProperty, updateIntervalProperty,
          new FieldDescriptor(15, int.class, "orientation")
    };
  }

  @Override
  public final FieldDescriptor[] getAllProperties() {
    return properties;
  }

  @Override
  public final Class getEntityClass() {
    return ImageLayerConfig.class;
  }

  @Override
  public final String getEntityName() {
    return "ImageLayerConfig";
  }

  @Override
  public final EntityFactory getCursorFactory() {
    // Returns the single shared typeFactory, so every caller gets the same factory object.
    return typeFactory;
  }
}
