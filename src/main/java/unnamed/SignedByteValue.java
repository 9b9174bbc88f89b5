/*
 * Stores an int truncated to a signed byte; asInt sign-extends it back, so 200 is stored and
 * returned as -56. toString is delegated to LambdaRenderer.
 */
package unnamed;

import java.io.Serializable;

public abstract class SignedByteValue implements ArityHolder, Serializable {
   public final byte value;

   public SignedByteValue(int value) {
      super();
      this.value = (byte)value;
   }

   @Override
   public final int asInt() {
      return this.value;
   }

   @Override
   public final String toString() {
      return LambdaRenderer.render(this);
   }
}
