// Holder of the served Alignment constants as FilterLambda names them.
package unnamed;

import androidx.compose.ui.Alignment;

public final class AlignmentConstants {
    /** Alignment.Start: a Column's children at the start edge. */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();

    private AlignmentConstants() {
    }
}
