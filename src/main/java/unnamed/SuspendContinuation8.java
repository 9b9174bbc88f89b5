/*
 * Resume point for SuspendAction.execute: on each resumption it stores the result, sets the top
 * bit of label and calls execute again with this continuation.
 */
package unnamed;

public final class SuspendContinuation8 extends ContinuationBase {
   public Object result;
   public int label;
   public final SuspendAction owner;

   public SuspendContinuation8(SuspendAction owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(0L, null, this);
   }
}
