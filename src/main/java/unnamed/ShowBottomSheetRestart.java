// Restart lambda of ComposeUtils.showBottomSheet: runs it again with the captured arguments and masks.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds one call's arguments so that invoking it with a composer repeats
 * ComposeUtils.showBottomSheet with them; every field is set once in the constructor and never
 * changes.
 */
public final class ShowBottomSheetRestart implements Function2 {
    public final int cacheWindow;
    public final Function2 highlightRegion;
    public final String colorStops;
    public final Function1 scaledBounds;
    public final boolean disabledColor;
    public final Function2 hueShift;
    public final int animationSpec;
    /**
     * Changed and defaults are the original call's bit masks, kept apart from the arguments they
     * describe.
     */
    public final int changed;
    public final int defaults;

    public ShowBottomSheetRestart(int cacheWindow, Function2 highlightRegion, String colorStops, Function1 scaledBounds,
            boolean disabledColor, Function2 hueShift, int animationSpec, int changed, int defaults) {
        this.cacheWindow = cacheWindow;
        this.highlightRegion = highlightRegion;
        this.colorStops = colorStops;
        this.scaledBounds = scaledBounds;
        this.disabledColor = disabledColor;
        this.hueShift = hueShift;
        this.animationSpec = animationSpec;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Passes the captured changed mask with bit 0 set, run through updateChangedFlags, and the
        // captured defaults unchanged, so only the composer comes from this call.
        ComposeUtils.showBottomSheet(cacheWindow, highlightRegion, colorStops, scaledBounds, disabledColor, hueShift,
                animationSpec, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
