// Shrunk holder of Kotlin's math steps as ActionHandler calls them (StateFlowCollector.roundToInt), handing on to
// kotlin.math.
package unnamed;

import kotlin.math.MathKt;

public final class StateFlowCollector {
    private StateFlowCollector() {
    }

    /** Float.roundToInt(): rounds half up to the nearest int. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
