/*
 * Holds every argument of one AnimationRunner.render call, so the call can be passed around as a
 * two-argument composable lambda. The colors, appearance specs, callbacks and the content, leading
 * and trailing slots are captured at construction and forwarded unchanged each time invoke runs.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NestedContentBlock implements Function2 {
   public final Modifier operation;
   public final FloatSupplier floatSupplier;
   public final long backgroundColor;
   public final long contentColor;
   public final long accentColor;
   public final long borderColor;
   public final Function2 content;
   public final AppearanceSpec primarySpec;
   public final AppearanceSpec secondarySpec;
   public final Action onAction;
   public final ComposableLambdaImpl leadingContent;
   public final ComposableLambdaImpl trailingContent;
   public final float weight;

   public NestedContentBlock(Modifier operation, FloatSupplier floatSupplier, long backgroundColor, long contentColor, long accentColor, long borderColor, Function2 content, AppearanceSpec primarySpec, AppearanceSpec secondarySpec, Action onAction, ComposableLambdaImpl leadingContent, ComposableLambdaImpl trailingContent, float weight, int flags) {
      this.operation = operation;
      this.floatSupplier = floatSupplier;
      this.backgroundColor = backgroundColor;
      this.contentColor = contentColor;
      this.accentColor = accentColor;
      this.borderColor = borderColor;
      this.content = content;
      this.primarySpec = primarySpec;
      this.secondarySpec = secondarySpec;
      this.onAction = onAction;
      this.leadingContent = leadingContent;
      this.trailingContent = trailingContent;
      this.weight = weight;
   }

   /**
    * The change mask given to render is always built from updateFlags(1), independent of
    * changedArg. Each call therefore passes the same flags.
    */
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = AmfWriter.updateFlags(1);
      AnimationRunner.render(this.operation, this.floatSupplier, this.backgroundColor, this.contentColor, this.accentColor, this.borderColor, this.content, this.primarySpec, this.secondarySpec, this.onAction, this.leadingContent, this.trailingContent, this.weight, composer, changed);
      return Unit.INSTANCE;
   }
}
