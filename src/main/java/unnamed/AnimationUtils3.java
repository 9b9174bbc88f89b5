// Holder of the Compose-to-platform rectangle conversion, handing on to Compose's RectHelper (toAndroidRectF).
package unnamed;

import android.graphics.RectF;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.RectHelper_androidKt;

public final class AnimationUtils3 {
    private AnimationUtils3() {
    }

    public static RectF toRectF(Rect rect) {
        return RectHelper_androidKt.toAndroidRectF(rect);
    }
    public static <T> T requireNonNull(T value, String message) {
        return androidx.core.util.Preconditions.checkNotNull(value, message);
    }

    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
