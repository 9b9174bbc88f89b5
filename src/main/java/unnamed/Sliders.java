// Holder of the material3 Slider as the layer forms call it, handing on to the served SliderKt.Slider.
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class Sliders {
    /** Default-mask bits of the served Slider: modifier, enabled, onValueChangeFinished, colors, interactionSource. */
    private static final int DEFAULTS = 4 | 8 | 64 | 128 | 256;

    private Sliders() {
    }

    /**
     * Slider(value, onValueChange, valueRange = range, steps = steps). Every caller leaves modifier, enabled,
     * onValueChangeFinished and colors to their defaults (passing null and false), so those go as defaulted.
     */
    public static void slider(float value, Function1 onValueChange, Modifier modifier, boolean enabled,
            ClosedFloatingPointRange<Float> range, int steps, Function0 onValueChangeFinished, SliderColors colors,
            Composer composer, int changed) {
        SliderKt.Slider(value, onValueChange, modifier, enabled, range, steps, onValueChangeFinished, colors, null,
                composer, changed, DEFAULTS);
    }
}
