/*
 * Wraps a SecureRandom so code built on RandomBase draws from it; getRandom returns the stored
 * instance itself.
 */
package unnamed;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Random;

public final class bd3 extends RandomBase implements Serializable {
   public final SecureRandom secureRandom;

   public bd3(SecureRandom secureRandom) {
      super(0);
      this.secureRandom = secureRandom;
   }

   @Override
   public final Random getRandom() {
      return this.secureRandom;
   }
}
