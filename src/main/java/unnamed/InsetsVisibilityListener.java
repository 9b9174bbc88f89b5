/*
 * Records whether input-method insets are currently controllable. Each callback stores true into
 * the shared AtomicBoolean when the type mask includes Type.ime(), and false otherwise.
 */
package unnamed;

import android.view.WindowInsets.Type;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean visible;

    public InsetsVisibilityListener(AtomicBoolean visible) {
        this.visible = visible;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        visible.set((typeMask & Type.ime()) != 0);
    }
}
