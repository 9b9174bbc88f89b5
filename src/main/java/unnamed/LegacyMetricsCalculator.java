// The window metrics before Android 11: the activity's display area from its resources' DisplayMetrics (which follow the
// activity's configuration, so a multi-window activity gets its own size).
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class LegacyMetricsCalculator implements MetricsCalculator {
    @Override
    public WindowMetricsInfo computeMetrics(Activity activity, Rect override) {
        if (override != null) {
            return new WindowMetricsInfo(override);
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new WindowMetricsInfo(new Rect(0, 0, metrics.widthPixels, metrics.heightPixels));
    }
}
