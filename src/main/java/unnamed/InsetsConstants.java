// Holder of the platform SDK level that window-insets dispatch reads (Build.VERSION.SDK_INT).
package unnamed;

import android.os.Build;

public final class InsetsConstants {
    public static final int value = Build.VERSION.SDK_INT;

    private InsetsConstants() {
    }
}
