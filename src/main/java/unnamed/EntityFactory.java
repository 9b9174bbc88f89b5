package unnamed;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox's cursor factory under the name that ImageLayerConfigMeta returns it by.
 */
public interface EntityFactory extends CursorFactory {
}
