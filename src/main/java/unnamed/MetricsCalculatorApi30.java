// The window metrics of Android 11 to 13: WindowManager.getCurrentWindowMetrics of the activity's window.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Stateless singleton: the private constructor makes INSTANCE the only instance, and the class
 * keeps no fields between calls.
 */
public final class MetricsCalculatorApi30 implements MetricsCalculator {
    public static final MetricsCalculatorApi30 INSTANCE = new MetricsCalculatorApi30();

    private MetricsCalculatorApi30() {
    }

    @Override
    public WindowMetricsInfo computeMetrics(Activity activity, Rect override) {
        // A non-null override is used as the bounds; otherwise the activity window's current
        // bounds are used.
        return new WindowMetricsInfo(override != null ? override : activity.getWindowManager().getCurrentWindowMetrics().getBounds());
    }
}
