/*
 * Clears pullDistance to 0 before forwarding each absorb, pull or release to the platform
 * EdgeEffect. The screen density is read once at construction from DensityProvider.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class StretchEdgeEffect extends EdgeEffect {
   public float pullDistance;
   public final float density;

   public StretchEdgeEffect(Context context) {
      super(context);
      this.density = DensityProvider.of(context).density * 1.0F;
   }

   public void onAbsorb(int velocity) {
      this.pullDistance = 0.0F;
      super.onAbsorb(velocity);
   }

   public void onPull(float deltaDistance, float displacement) {
      this.pullDistance = 0.0F;
      super.onPull(deltaDistance, displacement);
   }

   public void onRelease() {
      this.pullDistance = 0.0F;
      super.onRelease();
   }

   public void onPull(float deltaDistance) {
      this.pullDistance = 0.0F;
      super.onPull(deltaDistance);
   }
}
