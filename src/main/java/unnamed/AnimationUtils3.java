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

    /** The digits of text as a number, or null when it holds none or more than nine. */
    private static Long digitsOf(Object text) {
        String trimmed = ((String) text).trim();
        if (trimmed.isEmpty() || trimmed.length() > 9) {
            return null;
        }
        for (int i = 0; i < trimmed.length(); i++) {
            if (!Character.isDigit(trimmed.charAt(i))) {
                return null;
            }
        }
        return Long.parseLong(trimmed);
    }

    /**
     * The recorder settings' number setting (modifier, enabled, title, summary, value line, value, onChange): the
     * title, summary and value line, then a number field that keeps the text as typed; each edit that is a number
     * goes to onChange as an Integer (the view model clamps it). Plainest working form, inferred from the one caller
     * (the recorder's bitrate in kbps).
     */
    public static void showSlider(androidx.compose.ui.Modifier modifier, boolean enabled,
            kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function2 summary,
            kotlin.jvm.functions.Function2 valueLine, int value, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        numberField(-1902860101, modifier, title, summary, valueLine, null, value, 0L, onChange, composer);
    }

    /**
     * The recorder settings' duration setting (modifier, enabled, title, summary, value line, trailing, seconds, step,
     * parts, unused, onChange): the title, summary and value line, the trailing control (the switch that goes with the
     * duration), then a number field counting whole steps (minutes for the 60 s step the one caller gives); an edit
     * gives onChange the duration in seconds as a Long. Plainest working form, inferred from the one caller (the split
     * interval); which parts of a duration to offer is left to that single field.
     */
    public static void showDurationPicker(androidx.compose.ui.Modifier modifier, boolean enabled,
            kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function2 summary,
            kotlin.jvm.functions.Function2 valueLine, kotlin.jvm.functions.Function3 trailing, long seconds, long step,
            Object parts, Object unused, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        long unit = step > 0 ? step : 1L;
        numberField(-1902860102, modifier, title, summary, valueLine, trailing, seconds / unit, unit, onChange, composer);
    }

    /**
     * The number settings' body (group key): the title, summary and value line, the trailing control, then a number
     * field that keeps the text as typed; an edit that is a number goes to onChange, as an Integer when unit is 0,
     * else as a Long count of units.
     */
    private static void numberField(int key, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function2 summary,
            kotlin.jvm.functions.Function2 valueLine, kotlin.jvm.functions.Function3 trailing, long shown, long unit,
            kotlin.jvm.functions.Function1 onChange, androidx.compose.runtime.Composer composer) {
        composer.startReplaceGroup(key);
        for (kotlin.jvm.functions.Function2 slot : new kotlin.jvm.functions.Function2[]{title, summary, valueLine}) {
            if (slot != null) {
                slot.invoke(composer, 0);
            }
        }
        if (trailing != null) {
            trailing.invoke(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, composer, 0);
        }
        androidx.compose.runtime.MutableState text = LayersScreens.remembered(String.valueOf(shown), composer);
        kotlin.jvm.functions.Function1<Object, Object> onEdit = typed -> {
            text.setValue(typed);
            Long number = digitsOf(typed);
            if (number != null) {
                onChange.invoke(unit == 0L ? (Object) (int) (long) number : (Object) (number * unit));
            }
            return kotlin.Unit.INSTANCE;
        };
        PrefFields.outlined(modifier, "", null, (String) text.getValue(), onEdit, false, null,
                PrefFields.KEYBOARD_NUMBER, PrefFields.IME_DEFAULT, false, composer);
        composer.endReplaceGroup();
    }

    /** The stream settings' number setting (the UVC width, height and fps rows) under the name they call: showSlider. */
    public static void IntSetting(androidx.compose.ui.Modifier modifier, boolean enabled,
            kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function2 summary,
            kotlin.jvm.functions.Function2 valueLine, int value, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        showSlider(modifier, enabled, title, summary, valueLine, value, onChange, composer, changed, defaults);
    }

    /**
     * The stream settings' duration setting (the reconnect timeout, with the reconnect switch as its trailing control)
     * under the name it calls: showDurationPicker. A step of 0 counts in seconds. Its trailing lambda takes a Boolean
     * first (SettingsRenderer's switch casts it), so it is given the enabled state (bit 1 of defaults: true) in place
     * of the row scope.
     */
    public static void LongSetting(androidx.compose.ui.Modifier modifier, boolean enabled,
            kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function2 summary,
            kotlin.jvm.functions.Function2 valueLine, kotlin.jvm.functions.Function3 trailing, long seconds, long step,
            Object parts, Object unused, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Boolean isEnabled = (defaults & 2) != 0 || enabled;
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> trailingSlot = trailing == null ? null
                : (scope, c, ch) -> trailing.invoke(isEnabled, c, ch);
        showDurationPicker(modifier, enabled, title, summary, valueLine, trailingSlot, seconds, step, parts, unused,
                onChange, composer, changed, defaults);
    }

    /** bd0 kind 17's Filled.SelectAll vector, built on first use and kept here. */
    public static androidx.compose.ui.graphics.vector.ImageVector cachedImageIcon;
}
