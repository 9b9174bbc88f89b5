/*
 * Value pair of an AnnotatedString and the OffsetMapping that goes with it, equal only when both
 * parts are equal.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;

public final class TransformedText {
   public final AnnotatedString text;
   public final OffsetMapping offsetMapping;

   public TransformedText(AnnotatedString text, OffsetMapping offsetMapping) {
      super();
      this.text = text;
      this.offsetMapping = offsetMapping;
   }

   @Override
   public final String toString() {
      return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
   }

   @Override
   public final int hashCode() {
      // Combines the parts as text.hashCode() * 31 + offsetMapping.hashCode(), so hashes of 2 and
      // 5 give 67; both fields must be non-null.
      int hash = this.text.hashCode() * 31;
      return this.offsetMapping.hashCode() + hash;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof TransformedText) {
            TransformedText that = (TransformedText) other;
            // The text is compared through ObjectEquality.areEqual and the mapping through its own
            // equals.
            if (ObjectEquality.areEqual(this.text, that.text) && this.offsetMapping.equals(that.offsetMapping)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }
}
