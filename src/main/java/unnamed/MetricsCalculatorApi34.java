// The window metrics of Android 14 and later: WindowManager.getCurrentWindowMetrics of the activity's window.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public final class MetricsCalculatorApi34 implements MetricsCalculator {
    public static final MetricsCalculatorApi34 INSTANCE = new MetricsCalculatorApi34();

    private MetricsCalculatorApi34() {
    }

    @Override
    public WindowMetricsInfo computeMetrics(Activity activity, Rect override) {
        return new WindowMetricsInfo(override != null ? override : activity.getWindowManager().getCurrentWindowMetrics().getBounds());
    }
}
