/*
 * Abstract hook for styling a window's system bars: subclasses must implement applyStatusBarStyle,
 * while onWindowAttached does nothing unless overridden.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import androidx.activity.SystemBarStyle;

public abstract class StatusBarStyler {
   public abstract void applyStatusBarStyle(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusFlag, boolean navigationFlag);

   public void onWindowAttached(Window window) {
   }
}
