// Holder of the size modifiers the settings screens call (SizeModifiers.fillMaxWidth, heightIn), handing on to the
// served SizeKt.
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;

public final class SizeModifiers {
    /** heightIn(min: Dp, max: Dp): its JVM name carries the value-class suffix. */
    private static final MethodHandle HEIGHT_IN = ServedHandles.find(SizeKt.class, "heightIn-VpY3zN4", Modifier.class,
            Modifier.class, float.class, float.class);

    private SizeModifiers() {
    }

    /** modifier.fillMaxWidth(fraction). */
    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** modifier.heightIn(min, max) in dp; a bound the call leaves out (mask bit 0 min, bit 1 max) is unspecified. */
    public static Modifier heightIn(Modifier modifier, float min, float max, int mask) {
        float minHeight = (mask & 1) != 0 ? Float.NaN : min;
        float maxHeight = (mask & 2) != 0 ? Float.NaN : max;
        try {
            return (Modifier) HEIGHT_IN.invokeExact(modifier, minHeight, maxHeight);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /** modifier.fillMaxWidth(fraction), under the name the camera settings screen calls it. */
    public static Modifier fillWidth(Modifier modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    /** modifier.fillMaxWidth(fraction), under the name the settings row (ContentRenderer2) calls it. */
    public static Modifier fill(Modifier modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }
}
