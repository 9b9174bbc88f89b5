/*
 * Value type that carries a camera id, and equality, hashing and toString all use that id alone.
 */
package unnamed;

public final class SupportedModeNotSupported extends CodecProfileLabel {
   public final String cameraId;

   public SupportedModeNotSupported(String cameraId) {
      // getClass rejects a null id with NullPointerException, so hashCode never meets a null
      // cameraId.
      cameraId.getClass();
      this.cameraId = cameraId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SupportedModeNotSupported)) {
         return false;
      }

      SupportedModeNotSupported otherMode = (SupportedModeNotSupported) other;
      // Two instances are equal when their ids are equal; a different subclass or type never
      // matches.
      return ObjectEquality.equal(cameraId, otherMode.cameraId);
   }

   @Override
   public int hashCode() {
      return cameraId.hashCode();
   }

   @Override
   public String toString() {
      return AnchorType.concat("SupportedModeNotSupported(cameraId=", cameraId, ")");
   }
}
