/*
 * Two-method contract: isInteractive, and handleTouch, which maps a View, Density and numeric
 * arguments to a PlatformMagnifier.
 */
package unnamed;

import android.view.View;
import androidx.compose.ui.unit.Density;

public interface PointerInputHandler {
    boolean isInteractive();

    PlatformMagnifier handleTouch(View view, boolean an, long at, float force, float dp, boolean finger, Density density, float someval);
}
