// Holder of the slider as the image layer form calls it (Slider.a, with the project's ClosedFloatRange), handing on to
// Sliders with the served float range.
package unnamed.layereditor;

import androidx.compose.material3.SliderColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import unnamed.ClosedFloatRange;
import unnamed.Sliders;

public final class Slider {
    private Slider() {
    }

    public static void a(float value, Function1 onChange, Modifier modifier, boolean enabled, ClosedFloatRange range,
            int steps, Function0 onChangeFinished, SliderColors colors, Composer composer, int changed) {
        Sliders.slider(value, onChange, modifier, enabled, RangesKt.rangeTo(range.start, range.endInclusive), steps,
                onChangeFinished, colors, composer, changed);
    }
}
