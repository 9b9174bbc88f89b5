/*
 * Passes the given insets to the view's dispatchApplyWindowInsets and returns whatever insets that
 * dispatch yields.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {
    public static WindowInsets dispatchInsets(View view, WindowInsets windowInsets) {
        int value = InsetsConstants.value;
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
