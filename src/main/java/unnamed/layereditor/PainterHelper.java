// Holder of material3's Icon as the layer editor calls it (PainterHelper.a), handing on to Icons.icon.
package unnamed.layereditor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.Icons;

public final class PainterHelper {
    private PainterHelper() {
    }

    public static void a(ImageVector icon, String description, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        Icons.icon(icon, description, modifier, tint, composer, changed, defaults);
    }
}
