// Holder of material3's indeterminate LinearProgressIndicator as the camera settings screen calls it (ProgressBars.LinearProgress), handing on to the served ProgressIndicatorKt (its name is mangled, so it is looked up once).
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;

public final class ProgressBars {
    private static final MethodHandle LINEAR = ServedHandles.find(ProgressIndicatorKt.class,
            "LinearProgressIndicator-rIrjwxo", void.class, Modifier.class, long.class, long.class, int.class,
            float.class, Composer.class, int.class, int.class);

    private ProgressBars() {
    }

    /**
     * LinearProgressIndicator(modifier, color, trackColor, strokeCap, gapSize): the parameters and the defaults mask
     * are the served ones, one for one.
     */
    public static void LinearProgress(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed, int defaults) {
        try {
            LINEAR.invokeExact(modifier, color, trackColor, strokeCap, gapSize, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
