// Holder of a window's light-bar appearance (the edge-to-edge copies pick one per API level), handing on to the served androidx.core WindowInsetsControllerCompat, which picks its own per-API implementation.
package unnamed;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

public class SystemBarsController {
    public final WindowInsetsControllerCompat controller;

    public SystemBarsController(Window window) {
        this.controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    /** true gives dark icons on a light status bar. */
    public void setLightStatusBars(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    /** true gives dark icons on a light navigation bar. */
    public void setLightNavigationBars(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }
}
