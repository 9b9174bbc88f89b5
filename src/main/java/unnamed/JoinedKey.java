/*
 * Value key built from an Integer and any object. equals compares left with equals and right
 * through SharedUtils.areEqual, and hashCode combines the two.
 */
package unnamed;

public final class JoinedKey {
   public final Integer left;
   public final Object right;

   public JoinedKey(Integer left, Object right) {
      this.left = left;
      this.right = right;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof JoinedKey) {
            JoinedKey key = (JoinedKey) other;
            if (this.left.equals(key.left) && SharedUtils.areEqual(this.right, key.right)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // left must not be null, because equals and hashCode call its methods directly; for example,
      // left 2 with a null right gives 2*31 + 0 = 62.
      int leftHash = this.left.hashCode() * 31;
      Object right = this.right;
      // Enum values hash by ordinal so the key is stable across runs.
      return (right instanceof Enum ? ((Enum) right).ordinal() : right != null ? right.hashCode() : 0) + leftHash;
   }

   @Override
   public final String toString() {
      return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
   }
}
