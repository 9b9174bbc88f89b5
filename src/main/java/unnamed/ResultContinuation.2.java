/*
 * Keeps the resume state of SuspendingLoader.load: invokeSuspend saves the result, sets the sign
 * bit of label and calls load again with null arguments and this object.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final SuspendingLoader owner;

   public ResultContinuation(SuspendingLoader owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, null, this);
   }
}
