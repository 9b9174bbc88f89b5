/*
 * Resume state for a suspended updateSessionsSafe call. invokeSuspend stores the delivered result
 * and re-enters that method on the owner, passing this continuation.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
   public final ApiClient owner;
   public Object result;
   public int label;

   public ResumableContinuation(ApiClient owner, ContinuationBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed before re-entering updateSessionsSafe
      this.label |= Integer.MIN_VALUE;
      return owner.updateSessionsSafe(null, null, null, null, null, this);
   }
}
