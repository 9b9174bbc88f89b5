// Holder of material3's Icon(ImageVector) under the name the settings labels call (IconsKt.DrawImage), handing on to
// the served IconKt.Icon through Icons.icon.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconsKt {
    private IconsKt() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint); defaults has the served bits (4 modifier, 8 tint). */
    public static void DrawImage(ImageVector vector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        Icons.icon(vector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
