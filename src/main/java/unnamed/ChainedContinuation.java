/*
 * Resumption frame for PreviewOverlayPrefs.isShownOnPreview: it stores the resumed value, sets the
 * sign bit of stateFlags, and calls that method again with this frame and null for the other two
 * arguments.
 */
package unnamed;

public final class ChainedContinuation extends ContinuationBase {
   public Object result;
   public int stateFlags;
   public final PreviewOverlayPrefs owner;

   public ChainedContinuation(PreviewOverlayPrefs owner, ContinuationBase uncompletedContinuation) {
      super(uncompletedContinuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.isShownOnPreview(null, null, this);
   }
}
