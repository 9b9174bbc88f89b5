// A Box child's own placement (the served BoxScope's Modifier.align / matchParentSize parent data), read from the
// served BoxChildDataNode, which Java source can't name.
package unnamed;

import androidx.compose.ui.Alignment;
import java.lang.reflect.Method;

public final class AlignmentParentData {
    private static final Class<?> NODE;
    private static final Method GET_ALIGNMENT;
    private static final Method GET_MATCH_PARENT_SIZE;

    static {
        try {
            NODE = Class.forName("androidx.compose.foundation.layout.BoxChildDataNode");
            GET_ALIGNMENT = NODE.getMethod("getAlignment");
            GET_ALIGNMENT.setAccessible(true);
            GET_MATCH_PARENT_SIZE = NODE.getMethod("getMatchParentSize");
            GET_MATCH_PARENT_SIZE.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final Alignment alignment;
    public final boolean matchParentSize;

    public AlignmentParentData(Alignment alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }

    /** The child's Box data, or null when its parent data is not a Box child's. */
    public static AlignmentParentData of(Object parentData) {
        if (parentData instanceof AlignmentParentData) {
            return (AlignmentParentData) parentData;
        }
        if (!NODE.isInstance(parentData)) {
            return null;
        }
        try {
            return new AlignmentParentData((Alignment) GET_ALIGNMENT.invoke(parentData),
                    (Boolean) GET_MATCH_PARENT_SIZE.invoke(parentData));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
