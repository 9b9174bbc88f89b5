/*
 * Lays out content that may be taller than its space. measure lets the child take any height,
 * reports a height clamped to the incoming maximum, and hands the full placeable, that height and
 * this modifier to a placement lambda. The scroller state, cursor offset, transformed text and
 * layout provider are held for that lambda and take part in equality, so modifiers built from the
 * same inputs compare equal.
 */
package unnamed;

public final class bd5 implements LayoutModifier {
   public final ScrollerState scrollerPosition;
   public final int cursorOffset;
   public final TransformedText transformedText;
   public final CacheSettings textLayoutResultProvider;

   public bd5(final ScrollerState scrollerPosition, final int cursorOffset, final TransformedText transformedText, final CacheSettings textLayoutResultProvider) {
      super();
      this.scrollerPosition = scrollerPosition;
      this.cursorOffset = cursorOffset;
      this.transformedText = transformedText;
      this.textLayoutResultProvider = textLayoutResultProvider;
   }

   @Override
   public final MeasureResult measure(final MeasureScope scope, final ResultHolder measurable, final long constraints) {
      // Measure with unbounded height, then clamp to the incoming max height.
      final Bounds placeable = measurable.measure(ConstraintsUtil.copy(constraints, 0, 0, 0, Integer.MAX_VALUE, 7));
      // Example: a child measuring 900 high under a max height of 400 gives height 400. The
      // placeable keeps its full 900, and the lambda receives both.
      final int height = Math.min(placeable.height, ConstraintsUtil.maxHeight(constraints));
      return scope.layout(placeable.width, height, Alignment2.empty, new MeasureLambda2(this, placeable, height, (byte)4));
   }

   @Override
   public final boolean equals(final Object other) {
      if (this != other) {
         if (other instanceof bd5) {
            final bd5 that = (bd5)other;
            // The scroller state is matched by reference rather than equals, so two distinct
            // ScrollerState objects make the modifiers unequal even if their contents match.
            if (this.scrollerPosition == that.scrollerPosition && this.cursorOffset == that.cursorOffset && this.transformedText.equals(that.transformedText) && ObjectEquality.areEqual(this.textLayoutResultProvider, that.textLayoutResultProvider)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the same four fields that equals checks, using factor 31 in the order scroller,
      // cursor offset, transformed text, provider.
      return this.textLayoutResultProvider.hashCode() + (this.transformedText.hashCode() + StringFormatter.combineHash(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31)) * 31;
   }

   @Override
   public final String toString() {
      final StringBuilder builder = new StringBuilder("VerticalScrollLayoutModifier(scrollerPosition=");
      builder.append(this.scrollerPosition);
      builder.append(", cursorOffset=");
      builder.append(this.cursorOffset);
      builder.append(", transformedText=");
      builder.append(this.transformedText);
      builder.append(", textLayoutResultProvider=");
      builder.append(this.textLayoutResultProvider);
      builder.append(')');
      return builder.toString();
   }
}
