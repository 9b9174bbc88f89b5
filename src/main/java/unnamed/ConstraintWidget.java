/*
 * A view that keeps an integer type in its own field and keeps its margin and a gone-widget flag
 * in a WidgetParams object; the margin can be set in raw pixels or in dp.
 */
package unnamed;

import android.content.Context;

public final class ConstraintWidget extends WidgetBase {
   public int widgetType;
   public WidgetParams params = new WidgetParams();

   public boolean getAllowsGoneWidget() {
      return this.params.allowsGoneWidget;
   }

   public int getMargin() {
      return this.params.margin;
   }

   public int getType() {
      return this.widgetType;
   }

   public void setAllowsGoneWidget(boolean allowsGoneWidget) {
      this.params.allowsGoneWidget = allowsGoneWidget;
   }

   public void setDpMargin(int dp) {
      float density = this.getResources().getDisplayMetrics().density;
      // Converts dp to pixels and rounds half up: dp 5 at density 1.5 gives 7.5 + 0.5 = 8.0, which
      // casts to 8.
      this.params.margin = (int)((float)dp * density + 0.5F);
   }

   public void setMargin(int margin) {
      this.params.margin = margin;
   }

   public void setType(int type) {
      this.widgetType = type;
   }

   public ConstraintWidget(Context context) {
      super(context);
   }
}
