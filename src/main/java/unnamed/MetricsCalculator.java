// Computes an activity's current window metrics (androidx.window's WindowMetricsCalculator, which is not served): one
// implementation per platform level, MetricsCalculatorApi34, MetricsCalculatorApi30 and UiNodeDefaults.LEGACY_METRICS_CALCULATOR.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface MetricsCalculator {
    /** The window's metrics; a non-null override stands for the window bounds (WindowInfo.bounds). */
    WindowMetricsInfo computeMetrics(Activity activity, Rect override);
}
