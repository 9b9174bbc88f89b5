// Holder of the window helpers of androidx.core under their shrunk name, handing on to the served WindowCompat.
package unnamed;

import android.view.Window;
import androidx.core.view.WindowCompat;

public final class c2 {
    private c2() {
    }

    /** setDecorFitsSystemWindows on API 35 and up (WindowCompat takes that branch there). */
    public static void t(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /** setDecorFitsSystemWindows on API 30 to 34 (WindowCompat takes that branch there). */
    public static void s(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
