/*
 * Lets a window draw edge to edge by turning light system bars off, making both bars transparent,
 * and dropping forced contrast on the status bar while keeping it on the navigation bar. It then
 * picks a bar controller by SDK level (35, 30, 26 or older) and sets icon lightness from the two
 * dark flags.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class EdgeToEdgeStyler extends EdgeToEdgeBase {
    @Override
    public void applyEdgeToEdge(ValueRange valueRange, ValueRange valueRange2, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
        SystemBarsController controller;
        valueRange.getClass();
        valueRange2.getClass();
        window.getClass();
        view.getClass();
        ComposeUtils.setLightSystemBars(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            controller = new SystemBarsControllerApi35(window);
        } else if (i >= 30) {
            controller = new SystemBarsControllerApi30(window);
        } else if (i >= 26) {
            controller = new SystemBarsControllerApi26(window);
        } else {
            controller = new SystemBarsControllerLegacy(window);
        }
        // The flags are inverted, so darkStatusBar true turns light status bars off, and the same
        // holds for the navigation bar.
        controller.setLightStatusBars(!darkStatusBar);
        controller.setLightNavigationBars(!darkNavigationBar);
    }
}
