// Holder of material3's indeterminate LinearProgressIndicator under the name the recorder settings screen calls,
// handing on to ProgressBars.LinearProgress.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LoadingIndicator {
    private LoadingIndicator() {
    }

    /** LinearProgressIndicator(modifier, color, trackColor, strokeCap, gapSize) with the served defaults mask. */
    public static void draw(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Composer composer,
            int changed, int defaults) {
        ProgressBars.LinearProgress(modifier, color, trackColor, strokeCap, gapSize, composer, changed, defaults);
    }
}
