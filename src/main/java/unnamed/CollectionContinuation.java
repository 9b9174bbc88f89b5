/*
 * Resumption frame for ItemSource.collectItems: invokeSuspend stores the resumed value in input,
 * sets the sign bit of stateFlags so the call counts as a resume, and re-enters collectItems with
 * this frame.
 */
package unnamed;

import java.util.ArrayList;

public final class CollectionContinuation extends ContinuationBase {
   public ArrayList pending;
   public ArrayList items;
   public Object input;
   public int stateFlags;
   public final ItemSource owner;

   public CollectionContinuation(ItemSource owner, ContinuationBase uncompletedContinuation) {
      super(uncompletedContinuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.collectItems(this);
   }
}
