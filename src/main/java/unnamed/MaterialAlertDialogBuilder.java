/*
 * Builds a Material-styled alert dialog whose window background is a shaped drawable framed by
 * insets. The constructor resolves the materialAlertDialogTheme overlay for the dialog context and
 * reads four background insets from the alert dialog style, mirrored for right-to-left layouts. It
 * then builds the background drawable, using colorSurface or the style's own color, with the
 * platform corner radius on API 28 and later. create hands both to the window the superclass
 * builds: the inset-wrapped drawable becomes its background, and a touch listener receives the
 * same insets.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.softvelum.larixbroadcaster.web.R;

public final class MaterialAlertDialogBuilder extends IntPref {
   public final Rect insets;
   public final AnimationTarget shapeDrawable;

   public MaterialAlertDialogBuilder(Context context) {
      // The same theme overlay is resolved twice: once to wrap the context, and once as the theme
      // id passed to the superclass.
      super(createDialogContext(context), dialogThemeOverlay(context));
      Context dialogContext = ((AlertParams)this.params).context;
      Resources.Theme theme = dialogContext.getTheme();
      int[] textAppearanceIds = new int[0];
      BackgroundModifier.checkTheme(dialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
      int[] styleable = StyleableIds.alertDialog;
      BackgroundModifier.checkAppearance(dialogContext, null, styleable, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents, textAppearanceIds);
      TypedArray attributes = dialogContext.obtainStyledAttributes(null, styleable, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
      // Each inset comes from the style attribute at the given index. It falls back to the
      // matching mtrl_alert_dialog_background_inset dimension when the style leaves it unset.
      int insetStart = attributes.getDimensionPixelSize(2, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
      int insetTop = attributes.getDimensionPixelSize(3, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
      int insetEnd = attributes.getDimensionPixelSize(1, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
      int insetBottom = attributes.getDimensionPixelSize(0, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
      // The array is recycled as soon as the four reads are done, and it must not be read
      // afterwards.
      attributes.recycle();
      // Direction 1 is View.LAYOUT_DIRECTION_RTL. For example, start 24 and end 16 under RTL give
      // left 16 and right 24.
      int layoutDirection = dialogContext.getResources().getConfiguration().getLayoutDirection();
      // Swap start and end insets for right-to-left layouts.
      int left = layoutDirection == 1 ? insetEnd : insetStart;
      int right = layoutDirection != 1 ? insetEnd : insetStart;

      this.insets = new Rect(left, insetTop, right, insetBottom);
      String canonicalName = MaterialAlertDialogBuilder.class.getCanonicalName();
      TypedValue surfaceValue = StreamerHelpers.resolveThemeAttribute(dialogContext.getTheme(), R.attr.colorSurface);
      if (surfaceValue == null) {
         throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", canonicalName, dialogContext.getResources().getResourceName(R.attr.colorSurface)));
      } else {
         int resourceId = surfaceValue.resourceId;
         int surfaceColor;
         // A resource reference is resolved to its color under the current theme. Otherwise, data
         // already holds the inline color value.
         if (resourceId != 0) {
            surfaceColor = dialogContext.getColor(resourceId);
         } else {
            surfaceColor = surfaceValue.data;
         }

         TypedArray colorAttributes = dialogContext.obtainStyledAttributes(null, styleable, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
         // Attribute index 4 of the same styleable supplies the background color, and the surface
         // color is only its fallback.
         int color = colorAttributes.getColor(4, surfaceColor);
         colorAttributes.recycle();
         AnimationTarget drawable = new AnimationTarget(ShaderHandle.builder(dialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents).build());
         drawable.applyContext(dialogContext);
         drawable.setFillColor(ColorStateList.valueOf(color));
         // TypedValue type 5 is TYPE_DIMENSION. Only a non-negative dimension replaces the corner
         // sizes of the shape model built from the style.
         if (Build.VERSION.SDK_INT >= 28) {
            TypedValue cornerValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, cornerValue, true);
            float cornerRadius = cornerValue.getDimension(((AlertParams)this.params).context.getResources().getDisplayMetrics());
            if (cornerValue.type == 5 && cornerRadius >= 0.0F) {
               drawable.setShapeAppearanceModel(drawable.state.shapeModel.withCornerSize(cornerRadius));
            }
         }

         this.shapeDrawable = drawable;
      }
   }

   private static Context createDialogContext(Context context) {
      TypedValue themeValue = StreamerHelpers.resolveThemeAttribute(context.getTheme(), R.attr.materialAlertDialogTheme);
      int themeOverlay;
      if (themeValue == null) {
         themeOverlay = 0;
      } else {
         themeOverlay = themeValue.data;
      }

      Context wrapped = BackgroundModifier.wrapContext(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
      // Only a nonzero overlay id wraps the context a second time. A value of 0 means the theme
      // sets no overlay attribute.
      return themeOverlay != 0 ? new ThemedContextWrapper(wrapped, themeOverlay) : wrapped;
   }

   private static int dialogThemeOverlay(Context context) {
      TypedValue themeValue = StreamerHelpers.resolveThemeAttribute(context.getTheme(), R.attr.materialAlertDialogTheme);
      int themeOverlay;
      if (themeValue == null) {
         themeOverlay = 0;
      } else {
         themeOverlay = themeValue.data;
      }

      return themeOverlay;
   }

   public AlertDialogHandle create() {
      AlertDialogHandle dialog = super.create();
      Window window = dialog.getWindow();
      View decorView = window.getDecorView();
      AnimationTarget drawable = this.shapeDrawable;
      // The drawable takes the decor view's elevation before it becomes the window background.
      if (drawable != null) {
         drawable.setElevation(decorView.getElevation());
      }

      // The insets become transparent margins around the shaped background, and the touch listener
      // receives the same insets.
      window.setBackgroundDrawable(new InsetDrawable(drawable, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom));
      decorView.setOnTouchListener(new OutsideTouchListener(dialog, this.insets));
      return dialog;
   }
}
