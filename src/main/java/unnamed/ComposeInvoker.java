/*
 * Captures every argument of one EmptyMarker.render call so that the same call can be repeated
 * later through the Function2 interface with a new composer. invoke ignores its second argument
 * and replays render with the stored values, the given composer and flags derived from the stored
 * ones.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
   public final EmptyMarker key;
   public final String text;
   public final Function2 content;
   public final boolean enabled;
   public final boolean checked;
   public final TextStyleHolder textStyle;
   public final LayoutConfig layoutConfig;
   public final boolean flag;
   public final Function2 leadingIcon;
   public final Function2 trailingIcon;
   public final Function2 dismissAction;
   public final Function2 confirmAction;
   public final ShapeSpec shape;
   public final ColumnScopeHolder columnScope;
   public final ComposableLambdaImpl label;
   /**
    * On every invoke this is passed through AmfWriter.changedFlags with bit 0 set; it is never
    * passed as stored.
    */
   public final int flags;

   public ComposeInvoker(EmptyMarker key, String text, Function2 content, boolean enabled, boolean checked, TextStyleHolder textStyle, LayoutConfig layoutConfig, boolean flag, Function2 leadingIcon, Function2 trailingIcon, Function2 dismissAction, Function2 confirmAction, ShapeSpec shape, ColumnScopeHolder columnScope, ComposableLambdaImpl label, int flags) {
      super();
      this.key = key;
      this.text = text;
      this.content = content;
      this.enabled = enabled;
      this.checked = checked;
      this.textStyle = textStyle;
      this.layoutConfig = layoutConfig;
      this.flag = flag;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.dismissAction = dismissAction;
      this.confirmAction = confirmAction;
      this.shape = shape;
      this.columnScope = columnScope;
      this.label = label;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The first argument must be a ComposerHandle; any other type throws ClassCastException.
      ComposerHandle handle = (ComposerHandle) composer;
      // The incoming changed value is not used; for example, stored flags of 4 give
      // changedFlags(5).
      int updatedFlags = AmfWriter.changedFlags(this.flags | 1);
      this.key.render(this.text, this.content, this.enabled, this.checked, this.textStyle, this.layoutConfig, this.flag, this.leadingIcon, this.trailingIcon, this.dismissAction, this.confirmAction, this.shape, this.columnScope, this.label, handle, updatedFlags);
      return Unit.INSTANCE;
   }
}
