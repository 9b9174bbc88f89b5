package unnamed;

import io.objectbox.internal.IdGetter;

/**
 * ObjectBox's id getter under the name that TunerEventCursor keeps it by.
 */
public interface TunerEventIdGetter extends IdGetter {
}
