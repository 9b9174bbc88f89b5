/*
 * Stores sixteen values for a composable call and, each time the Compose runtime invokes it with a
 * Composer and a changed-flags integer, passes all of them plus the composer to CodecLookup.g. The
 * stored values never change, so every invocation repeats the call with the same inputs and only
 * the composer differs.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda4 implements Function2 {
   public final Function2 source;
   public final Function3 state;
   public final Function2 header;
   public final Function2 footer;
   public final Function2 body;
   public final Function2 overlay;
   public final Function2 fab;
   public final boolean enabled;
   public final ComposeLayoutSpec shape;
   public final ComposeFrameSpec colors;
   public final Function1 typography;
   public final ComposableLambdaImpl elevation;
   public final Function2 modifier;
   public final ColumnScopeImpl content;
   /**
    * width and height are not used as sizes; invoke only feeds them through AmfWriter.b0 to form
    * the two trailing int arguments.
    */
   public final int width;
   public final int height;

   public ContentLambda4(Function2 source, Function3 state, Function2 header, Function2 footer, Function2 body, Function2 overlay, Function2 fab, boolean enabled, ComposeLayoutSpec shape, ComposeFrameSpec colors, Function1 typography, ComposableLambdaImpl elevation, Function2 modifier, ColumnScopeImpl content, int width, int height) {
      this.source = source;
      this.state = state;
      this.header = header;
      this.footer = footer;
      this.body = body;
      this.overlay = overlay;
      this.fab = fab;
      this.enabled = enabled;
      this.shape = shape;
      this.colors = colors;
      this.typography = typography;
      this.elevation = elevation;
      this.modifier = modifier;
      this.content = content;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // composerArg must be an Composer, or the cast throws.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // width is ORed with 1 before AmfWriter.b0, so its lowest bit is always set going in, e.g. 4
      // becomes 5 and 5 stays 5; height goes in unchanged.
      int changed = AmfWriter.b0(this.width | 1);
      int changed1 = AmfWriter.b0(this.height);
      // Argument order must match CodecLookup.g's parameter list: the stored values first, then
      // the composer, then the two derived ints.
      CodecLookup.g(this.source, this.state, this.header, this.footer, this.body, this.overlay, this.fab, this.enabled, this.shape, this.colors, this.typography, this.elevation, this.modifier, this.content, composer, changed, changed1);
      return Unit.INSTANCE;
   }
}
