// Gives the display metrics of a context (its density is read from the public field).
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityProvider {
    private DensityProvider() {
    }

    public static DisplayMetrics of(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
