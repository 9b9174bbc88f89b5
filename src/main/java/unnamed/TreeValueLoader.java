/*
 * Action that returns the value at a fixed index from the owner's node, reading owner.node at each
 * call so that it sees the node current at that moment.
 */
package unnamed;

public final class TreeValueLoader implements Action {
   public final TreeOwner owner;
   public final int index;

   public TreeValueLoader(TreeOwner owner, int index) {
      super();
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      return ((TreeNode) this.owner.node).values.get(this.index);
   }
}
