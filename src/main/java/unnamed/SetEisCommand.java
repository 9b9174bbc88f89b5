/*
 * Camera command carrying one eis string; equals and hashCode use that string alone, so it must be
 * non-null, and commands with equal strings are interchangeable.
 */
package unnamed;

public final class SetEisCommand extends ConcurrentCameraCommand {
   public final String eis;

   public SetEisCommand(String eis) {
      this.eis = eis;
   }

   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof SetEisCommand)) {
            return false;
         }

         if(!this.eis.equals(((SetEisCommand)other).eis)) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      return this.eis.hashCode();
   }

   public final String toString() {
      return Errors.m("SetEIS(eis=", this.eis, ")");
   }
}
