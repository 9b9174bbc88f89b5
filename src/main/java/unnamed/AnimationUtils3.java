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
}
