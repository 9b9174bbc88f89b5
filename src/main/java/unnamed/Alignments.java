package unnamed;

import com.dorsara.streamer.entity.Connection;

import io.objectbox.internal.IdGetter;

/**
 * Several small classes merged into one, told apart by kind. Kind 27 is the id getter of the
 * Connection entity (ConnectionDescriptor.optionsDescriptor).
 */
public final class Alignments implements IdGetter {
    public final byte kind;

    public Alignments(byte kind) {
        this.kind = kind;
    }

    @Override
    public long getId(Object entity) {
        switch (this.kind) {
            case 27:
                return ((Connection) entity).getId();
            default:
                throw new IllegalStateException("no id getter for kind " + this.kind);
        }
    }

    /** The served standard alignments (Alignment.Companion's), under the names the Box helpers read. */
    public static final androidx.compose.ui.Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
    public static final androidx.compose.ui.Alignment topCenter = androidx.compose.ui.Alignment.Companion.getTopCenter();
    public static final androidx.compose.ui.Alignment topEnd = androidx.compose.ui.Alignment.Companion.getTopEnd();
    public static final androidx.compose.ui.Alignment centerStart = androidx.compose.ui.Alignment.Companion.getCenterStart();
    public static final androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
    public static final androidx.compose.ui.Alignment centerEnd = androidx.compose.ui.Alignment.Companion.getCenterEnd();
    public static final androidx.compose.ui.Alignment bottomStart = androidx.compose.ui.Alignment.Companion.getBottomStart();
    public static final androidx.compose.ui.Alignment bottomCenter = androidx.compose.ui.Alignment.Companion.getBottomCenter();
    public static final androidx.compose.ui.Alignment bottomEnd = androidx.compose.ui.Alignment.Companion.getBottomEnd();

    /** The served one-axis alignments (Alignment.Companion's) that the Row and Column policies take. */
    public static final androidx.compose.ui.Alignment.Vertical centerVertically =
            androidx.compose.ui.Alignment.Companion.getCenterVertically();
    public static final androidx.compose.ui.Alignment.Vertical top = androidx.compose.ui.Alignment.Companion.getTop();
    public static final androidx.compose.ui.Alignment.Horizontal centerHorizontally =
            androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
    public static final androidx.compose.ui.Alignment.Horizontal start =
            androidx.compose.ui.Alignment.Companion.getStart();

    /** Alignment.TopStart, Alignment.Start and Alignment.CenterVertically under the names the settings screens read. */
    public static final androidx.compose.ui.Alignment boxTopStart = androidx.compose.ui.Alignment.Companion.getTopStart();
    public static final androidx.compose.ui.Alignment.Horizontal columnStart =
            androidx.compose.ui.Alignment.Companion.getStart();
    public static final androidx.compose.ui.Alignment.Vertical rowCenterVertically =
            androidx.compose.ui.Alignment.Companion.getCenterVertically();

    /** Alignment.Start as ComposeLambda2's column reads it. */
    public static final androidx.compose.ui.Alignment.Horizontal START = androidx.compose.ui.Alignment.Companion.getStart();
    /** Box's default content alignment (TopStart). */
    public static final androidx.compose.ui.Alignment defaultAlignment = androidx.compose.ui.Alignment.Companion.getTopStart();

    /** Alignment.CenterVertically as the settings row (ContentRenderer2) reads it. */
    public static final androidx.compose.ui.Alignment.Vertical CENTER_VERTICAL =
            androidx.compose.ui.Alignment.Companion.getCenterVertically();

    /** The layer preview's box alignments (LayerPreviewLambda body 0): both centre their content (inferred). */
    public static final androidx.compose.ui.Alignment OUTER = androidx.compose.ui.Alignment.Companion.getCenter();
    public static final androidx.compose.ui.Alignment INNER = androidx.compose.ui.Alignment.Companion.getCenter();
}
