// Holder of material3's Icon(ImageVector) as the forms call it (Icons.icon), handing on to the served IconKt.Icon
// (its JVM name is mangled by the Color parameter, so it is reached through a method handle).
package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.invoke.MethodHandle;

public final class Icons {
    private static final MethodHandle ICON = ServedHandles.find(IconKt.class, "Icon-ww6aTOc", void.class,
            ImageVector.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class);

    private Icons() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint); defaults has the served bits (4 modifier, 8 tint). */
    public static void icon(ImageVector vector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        try {
            ICON.invokeExact(vector, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
