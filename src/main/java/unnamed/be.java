/*
 * Holds one Bitmap reference, set at construction and never reassigned.
 */
package unnamed;

import android.graphics.Bitmap;

public final class be {
   public final Bitmap bitmap;

   public be(Bitmap bitmap) {
      this.bitmap = bitmap;
   }
}
