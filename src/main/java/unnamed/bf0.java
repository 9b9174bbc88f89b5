/*
 * Supplies a value by calling the stored ValueCallback with the given CompositionLocalMap each
 * time compute runs; nothing is cached here.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public final class bf0 implements ValueHolder3 {
   public final ValueCallback compute;

   public bf0(final ValueCallback compute) {
      super();
      this.compute = compute;
   }

   @Override
   public final Object compute(final CompositionLocalMap state) {
      return this.compute.invoke(state);
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof bf0)) {
         return false;
      } else {
         bf0 that = (bf0)other;
         // Equality and hash both come from the callback alone, so a callback whose equals is
         // identity makes every holder distinct unless it shares that same callback instance.
         if (!ObjectEquality.areEqual(this.compute, that.compute)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.compute.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ComputedValueHolder(compute=");
      builder.append(this.compute);
      builder.append(')');
      return builder.toString();
   }
}
