/*
 * Carries the id of an item to delete as a UI event. Two requests are equal exactly when their
 * askId values match, and hashCode uses the same field, so duplicates collapse in hash-based
 * collections.
 */
package unnamed;

public final class DeleteRequest extends UiEvent {
   public final long askId;

   public DeleteRequest(long askId) {
      this.askId = askId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof DeleteRequest) {
         DeleteRequest request = (DeleteRequest)other;
         return this.askId == request.askId;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.askId);
   }

   @Override
   public final String toString() {
      return Strings.concat("AskForDelete(id=", this.askId, ")");
   }
}
