package unnamed;

import androidx.compose.ui.Alignment;

/** Shrunk name of Alignment.Companion: each field is the served alignment. */
public final class uw3 {
    /** Alignment.TopStart, the default of Box. */
    public static final Alignment i = Alignment.Companion.getTopStart();
    /** Alignment.CenterVertically. */
    public static final Alignment.Vertical s = Alignment.Companion.getCenterVertically();
    /** Alignment.Start, the default of Column. */
    public static final Alignment.Horizontal u = Alignment.Companion.getStart();

    private uw3() {
    }
}
