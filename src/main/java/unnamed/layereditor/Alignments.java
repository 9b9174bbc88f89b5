// The layer editor's alignments under the shrunk holder name it calls (Alignments.m, s, u), handing on to the served
// Alignment.
package unnamed.layereditor;

import androidx.compose.ui.Alignment;

public final class Alignments {
    private Alignments() {
    }

    /** The preview box's content alignment: Alignment.TopStart (a Box's default). */
    public static final Alignment m = Alignment.Companion.getTopStart();

    /** A row's vertical alignment: Alignment.CenterVertically (as the web layer form's rows). */
    public static final Alignment.Vertical s = Alignment.Companion.getCenterVertically();

    /** A column's horizontal alignment: Alignment.Start. */
    public static final Alignment.Horizontal u = Alignment.Companion.getStart();
}
