/*
 * Passes the view, the virtual child id and the visibility straight to
 * AutofillManager.notifyViewVisibilityChanged, adding no checks of its own.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class AutofillHelper {

    public static void notifyVisibility(View view, AutofillManager manager, int virtualId, boolean isVisible) {
        manager.notifyViewVisibilityChanged(view, virtualId, isVisible);
    }
}
