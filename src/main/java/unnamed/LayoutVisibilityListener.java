package unnamed;

import android.view.View;

// Notifies the host when the observed view is laid out while visible.
public final class LayoutVisibilityListener implements View.OnLayoutChangeListener {
   public final TabItemView host;
   public final View view;

   public LayoutVisibilityListener(TabItemView host, View view) {
      this.host = host;
      this.view = view;
   }

   @Override
   public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Zero is View.VISIBLE, so invisible or gone views never notify. A visible view notifies on
      // every layout pass.
      if (this.view.getVisibility() == 0) {
         this.host.onViewVisible(this.view);
      }

   }
}
