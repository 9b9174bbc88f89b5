// Holder of the API 29 color filter built from a platform BlendMode (android.graphics.BlendModeColorFilter).
package unnamed;

import android.graphics.BlendMode;
import android.graphics.ColorFilter;

public final class BlendModeColorFilterApi29 {
    private BlendModeColorFilterApi29() {
    }

    /** Loads this holder; it keeps no state, so there is nothing more to set up. */
    public static void init() {
    }

    public static ColorFilter create(int argb, BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(argb, blendMode);
    }
}
