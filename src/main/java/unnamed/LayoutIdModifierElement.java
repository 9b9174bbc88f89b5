/*
 * A modifier element that attaches a layout id to a SuccessResult node. create makes a node with
 * the id, update overwrites the id on an existing node, and equals and hashCode follow the id.
 */
package unnamed;

final class LayoutIdModifierElement extends ModifierNodeElement2 {
   public final Object layoutId;

   public LayoutIdModifierElement(Object layoutId) {
      super();
      this.layoutId = layoutId;
   }

   @Override
   public final boolean equals(Object other) {
      // The identity check returns true at once; other objects must be the same class with an
      // equal layoutId.
      if (this != other) {
         if (other instanceof LayoutIdModifierElement) {
            if (this.layoutId.equals(((LayoutIdModifierElement)other).layoutId)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // hashCode follows layoutId, matching equals, so elements with equal ids hash alike.
      return this.layoutId.hashCode();
   }

   @Override
   public final ModifierNode create() {
      SuccessResult node = new SuccessResult();
      node.layoutId = this.layoutId;
      return (ModifierNode)node;
   }

   @Override
   public final void update(ModifierNode node) {
      ((SuccessResult)node).layoutId = this.layoutId;
   }

   @Override
   public final String toString() {
      return "LayoutIdElement(layoutId=" + this.layoutId + ')';
   }
}
