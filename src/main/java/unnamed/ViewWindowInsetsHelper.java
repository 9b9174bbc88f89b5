/*
 * Static pass-throughs to View. The state-description methods exist on View only from API level
 * 30, so callers must guard lower versions.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewWindowInsetsHelper {
    public static CharSequence getStateDescription(View mView) {
        return mView.getStateDescription();
    }

    public static void setStateDescription(View mView, CharSequence charSequence) {
        mView.setStateDescription(charSequence);
    }

    public static WindowInsets dispatchWindowInsets(View v, WindowInsets windowInsets) {
        return v.dispatchApplyWindowInsets(windowInsets);
    }
}
