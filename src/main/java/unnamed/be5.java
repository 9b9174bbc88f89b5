/*
 * Continuation frame that saves the resumed result, sets the sign bit of label, and re-enters
 * owner.handleAction with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class be5 extends ContinuationBase {
   public Object result;
   public int label;
   public final StateMachineOwner owner;

   public be5(StateMachineOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.handleAction(null, this);
   }
}
