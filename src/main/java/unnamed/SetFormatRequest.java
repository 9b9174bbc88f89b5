/*
 * A command carrying a format string whose equality and hash depend only on that string, so two
 * requests with the same format are equal. toString labels it SetUvcFormat.
 */
package unnamed;

public final class SetFormatRequest extends CommandBase {
   public final String format;

   public SetFormatRequest(String format) {
      this.format = format;
   }

   @Override
   public final boolean equals(Object other) {
      // The identity check returns true at once; any other object must be a SetFormatRequest with
      // an equal format.
      if (this != other) {
         if (other instanceof SetFormatRequest) {
            if (this.format.equals(((SetFormatRequest)other).format)) {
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
      return this.format.hashCode();
   }

   @Override
   public final String toString() {
      return StringConcat.concat("SetUvcFormat(format=", this.format, ")");
   }
}
