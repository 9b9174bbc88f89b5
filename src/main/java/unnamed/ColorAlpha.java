// Holder of a colour helper, handing on to androidx ColorUtils.setAlphaComponent.
package unnamed;

import androidx.core.graphics.ColorUtils;

public final class ColorAlpha {
    private ColorAlpha() {
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
