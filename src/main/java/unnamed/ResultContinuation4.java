/*
 * A continuation for the suspending StreamerViewModel.handleAction. invokeSuspend stores the
 * resumed result, sets the sign bit of label and calls handleAction again with a null event and
 * this object. The remaining fields let the function keep values across a suspension.
 */
package unnamed;

public final class ResultContinuation4 extends ContinuationBase {
   public Object result;
   public int label;
   public final StreamerViewModel owner;
   public long savedLong;

   public ResultContinuation4(StreamerViewModel owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.handleAction((StreamerEvent)null, this);
   }
}
