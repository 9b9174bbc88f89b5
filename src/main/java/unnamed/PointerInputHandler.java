package unnamed;

import android.view.View;

/**
 * handleTouch maps a touch on a view to a MagnifierHandle.
 */
public interface PointerInputHandler {
    boolean isInteractive();

    MagnifierHandle handleTouch(View view, boolean an, long at, float force, float dp, boolean finger, ScreenDensity density, float someval);
}
