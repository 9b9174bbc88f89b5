/*
 * Measurement callback that forwards a MeasureScope, a Float and the stored items to
 * LifecycleUtils.findMaxMeasured. Kind 0 passes false as the flag; any other kind, negative ones
 * included, passes true.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import kotlin.jvm.functions.Function2;

public final class WeightedFloatFunction implements Function2 {
    public final byte kind;
    public final WeightItem[] items;

    public WeightedFloatFunction(WeightItem[] items, byte kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        MeasureScope scope = (MeasureScope)object0;
        float value = (Float)object1;
        switch(this.kind) {
            case 0: {
                return LifecycleUtils.findMaxMeasured(scope, false, this.items, value);
            }
            default: {
                return LifecycleUtils.findMaxMeasured(scope, true, this.items, value);
            }
        }
    }
}
