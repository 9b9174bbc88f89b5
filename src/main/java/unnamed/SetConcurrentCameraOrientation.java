/*
 * Command value carrying one orientation string; it is compared, hashed and printed by that string
 * alone, so two commands with the same orientation are equal.
 */
package unnamed;

public final class SetConcurrentCameraOrientation extends ConcurrentCameraCommand {
   public final String orientation;

   public SetConcurrentCameraOrientation(String orientation) {
      this.orientation = orientation;
   }

   @Override
   public final String toString() {
      // For orientation "portrait" this gives
      // SetConcurrentCameraOrientation(orientation=portrait).
      return StringConcat.of("SetConcurrentCameraOrientation(orientation=", this.orientation, ")");
   }

   @Override
   public final int hashCode() {
      // orientation must be non-null here and in equals, since both call its methods.
      return this.orientation.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SetConcurrentCameraOrientation) {
            SetConcurrentCameraOrientation that = (SetConcurrentCameraOrientation) other;
            if (this.orientation.equals(that.orientation)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }
}
