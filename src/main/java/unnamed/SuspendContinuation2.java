/*
 * Continuation frame that stores the result it is resumed with, marks label, and calls
 * owner.resume again with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
   public FlowSource flow;
   public Object result;
   public int label;
   public final FlowOwner owner;

   public SuspendContinuation2(FlowOwner owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
      // unchanged.
      this.label |= Integer.MIN_VALUE;
      // The flow and value arguments are null; the state reaches owner.resume through this
      // object's fields.
      return owner.resume((FlowSource)null, (Object)null, this);
   }
}
