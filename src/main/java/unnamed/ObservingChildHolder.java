/*
 * ChildHolderBase subclass that adds nothing and passes its Restarter and Completion to the base
 * constructor.
 */
package unnamed;

public final class ObservingChildHolder extends ChildHolderBase {
   public ObservingChildHolder(Restarter restarter, Completion completion) {
      super(restarter, completion);
   }
}
