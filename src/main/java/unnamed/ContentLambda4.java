package unnamed;

import kotlin.Unit;

/**
 * Holds the sixteen arguments of one CodecLookup.g call so the call can be run again later with
 * whatever composer is passed in.
 */
public final class ContentLambda4 implements oh1 {
   public final oh1 source;
   public final ph1 state;
   public final oh1 header;
   public final oh1 footer;
   public final oh1 body;
   public final oh1 overlay;
   public final oh1 fab;
   public final boolean enabled;
   public final ComposeLayoutSpec shape;
   public final ComposeFrameSpec colors;
   public final kh1 typography;
   public final ComposableLambda2 elevation;
   public final oh1 modifier;
   public final ColumnScopeImpl content;
   public final int width;
   public final int height;

   public ContentLambda4(oh1 source, ph1 state, oh1 header, oh1 footer, oh1 body, oh1 overlay, oh1 fab, boolean enabled, ComposeLayoutSpec shape, ComposeFrameSpec colors, kh1 typography, ComposableLambda2 elevation, oh1 modifier, ColumnScopeImpl content, int width, int height) {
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
   public final Object i(Object composerArg, Object changedArg) {
      // composerArg must be an mi1, or the cast throws.
      mi1 composer = (mi1)composerArg;
      ((Integer)changedArg).intValue();
      // Only width has its low bit set before AmfWriter.b0; height goes in unchanged. Keep that
      // difference if these lines are reordered.
      int changed = AmfWriter.b0(this.width | 1);
      int changed1 = AmfWriter.b0(this.height);
      CodecLookup.g(this.source, this.state, this.header, this.footer, this.body, this.overlay, this.fab, this.enabled, this.shape, this.colors, this.typography, this.elevation, this.modifier, this.content, composer, changed, changed1);
      // Always returns l85.a, whatever CodecLookup.g does.
      return Unit.INSTANCE;
   }
}
