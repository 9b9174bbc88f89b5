package unnamed;

import io.objectbox.internal.IdGetter;

/**
 * ObjectBox's id getter under the name that WebLayerConfigCursor keeps it by.
 */
public interface PropertyInfo extends IdGetter {
}
