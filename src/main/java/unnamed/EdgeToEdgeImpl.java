// Base of the second edge-to-edge set-up copy (androidx.activity's EdgeToEdgeImpl is private to its package): one call that styles the window's bars.
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class EdgeToEdgeImpl {
    /** Styles the status and navigation bars of window; the subclass for the running API level does the work. */
    public abstract void apply(ValueRange statusBarStyle, ValueRange navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);
}
