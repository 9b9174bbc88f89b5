// Holder of the settings slider row as FilterLambda calls it (SliderRows.sliderItem), handing on to SliderPrefs.slider
// (the same arguments and defaults bits).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderRows {
    private SliderRows() {
    }

    public static void sliderItem(Modifier modifier, boolean enabled, boolean highlighted, Function2 title, Object icon,
            Function2 valueText, Object trailing, float value, ClosedFloatingPointRange<Float> range, int steps,
            Function2 rangeText, Function1 onChange, Composer composer, int changed, int changed1, int defaults) {
        SliderPrefs.slider(modifier, enabled, highlighted, title, icon, valueText, trailing, value, range, steps,
                rangeText, onChange, composer, changed, changed1, defaults);
    }
}
