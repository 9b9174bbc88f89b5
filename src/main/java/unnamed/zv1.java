// Shrunk name of material3's Icon(ImageVector) as ButtonLambda calls it, handing on to PainterHelper.DrawImage.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class zv1 {
    private zv1() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint). */
    public static void a(ImageVector vector, String description, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        PainterHelper.DrawImage(vector, description, modifier, tint, composer, changed, defaults);
    }
}
