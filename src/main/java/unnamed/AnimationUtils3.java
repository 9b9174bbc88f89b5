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

    /** rememberSaveable(inputs, saver, init): the value init makes, kept across recreation through saver; no explicit key. */
    public static Object remember(Object[] inputs, androidx.compose.runtime.saveable.Saver saver, kotlin.jvm.functions.Function0 init,
            androidx.compose.runtime.Composer composer, int changed) {
        @SuppressWarnings("unchecked")
        androidx.compose.runtime.saveable.Saver<Object, Object> typedSaver = saver;
        @SuppressWarnings("unchecked")
        kotlin.jvm.functions.Function0<Object> typedInit = init;
        return androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs, typedSaver, null, typedInit, composer,
                changed, 4);
    }

    /** A window's pixel bounds as a Compose Size (width and height packed as two floats), as toComposeRect().size gives it. */
    public static PackedSize computeDpSize(android.graphics.Rect bounds) {
        float width = bounds.width();
        float height = bounds.height();
        return new PackedSize(((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL));
    }

    /** The badge card's colours (ComposeLambda kind 13): container and content colour. */
    public static ColorSet colorsOf(long container, long content, androidx.compose.runtime.Composer composer) {
        return new ColorSet(container, content);
    }
    /** value.coerceIn(range): value clamped to the range's first..last (last is less than first only for an empty range, which throws). */
    public static int coerceIn(int value, kotlin.ranges.IntProgression range) {
        return kotlin.ranges.RangesKt.coerceIn(value, new kotlin.ranges.IntRange(range.getFirst(), range.getLast()));
    }
}
