// Shrunk holder of a lazily built icon: ButtonLambda kind 2's Filled.Paid vector, built on first use and kept here.
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class v63 {
    public static ImageVector a;

    private v63() {
    }
}
