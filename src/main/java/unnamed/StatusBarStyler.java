package unnamed;

import android.view.View;
import android.view.Window;

public abstract class StatusBarStyler {
   public abstract void applyStatusBarStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusFlag, boolean navigationFlag);

   /**
    * Does nothing by default. Subclasses override it when they need the window.
    */
   public void onWindowAttached(Window window) {
   }
}
