/*
 * Serializable navigation key made of an id and a type, with equality, hashing and toString based
 * on both fields. The first constructor takes a seen mask from decoding, and the second builds the
 * key directly.
 */
package unnamed;

@SerializableClass
public final class VideoFilterEditor implements SerializableMarker, NavRouteKey {
   public static final AdjustmentSerializer Companion = new AdjustmentSerializer();
   public final long id;
   public final int type;

   public VideoFilterEditor(
      int seen,
      int type,
      long id
   ) {
      // Bits 0 and 1 of seen must both be set, or the missing-field path runs: seen 1 gives 1 & 3
      // = 1 and fails, while seen 3 passes.
      if ((seen & 3) != 3) {
         TextStyler.throwMissingFieldException(seen, 3, VideoFilterEditorSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.id = id;
      this.type = type;
   }

   public VideoFilterEditor(long id, int type) {
      this.id = id;
      this.type = type;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VideoFilterEditor)) {
         return false;
      } else {
         VideoFilterEditor otherEditor = (VideoFilterEditor)other;
         if (id != otherEditor.id) {
            return false;
         } else {
            return type == otherEditor.type;
         }
      }
   }

   @Override
   public int hashCode() {
      // Adds the type's hash to 31 times the id's hash: id 1 and type 2 give 2 + 31 = 33.
      return Integer.hashCode(type) + Long.hashCode(id) * 31;
   }

   @Override
   public String toString() {
      return "VideoFilterEditor(id=" + id + ", type=" + type + ")";
   }
}
