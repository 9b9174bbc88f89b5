// Holder of material3's indeterminate CircularProgressIndicator as the settings screens call it
// (ProgressIndicators.CircularProgress), handing on to the served ProgressIndicatorKt.
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;

public final class ProgressIndicators {
    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap): JVM name with value-class suffix. */
    private static final MethodHandle CIRCULAR = ServedHandles.find(ProgressIndicatorKt.class,
            "CircularProgressIndicator-LxG7B9w", void.class, Modifier.class, long.class, float.class, long.class,
            int.class, Composer.class, int.class, int.class);

    private ProgressIndicators() {
    }

    /**
     * The circle: modifier (defaults bit 0), color (bit 1), trackColor (bit 2), strokeCap (bit 3), strokeWidth
     * (bit 4); a part the call leaves out takes the served default.
     */
    public static void CircularProgress(Modifier modifier, long color, long trackColor, int strokeCap,
            float strokeWidth, Composer composer, int changed, int defaults) {
        int served = (defaults & 1) | ((defaults & 2) != 0 ? 2 : 0) | ((defaults & 16) != 0 ? 4 : 0)
                | ((defaults & 4) != 0 ? 8 : 0) | ((defaults & 8) != 0 ? 16 : 0);
        try {
            CIRCULAR.invokeExact(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed & 0xE, served);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
