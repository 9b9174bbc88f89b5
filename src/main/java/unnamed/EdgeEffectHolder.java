/*
 * Lazily builds and caches one EdgeEffect per edge, all tinted with the same color. createEdge
 * takes the effect from ResultDispatcher.a on SDK 31 and later and makes a StretchEdgeEffect below
 * that, then sizes it from the packed size field unless CacheKey.a(size, 0L) is true. The four
 * getters call createEdge only on first use and afterwards return the cached instance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;
import androidx.compose.foundation.gestures.Orientation;

public final class EdgeEffectHolder {
   /**
    * Read only when an edge is created, so changing it later does not resize edges the getters
    * have already cached.
    */
   public long size;
   public final Context context;
   public final int color;
   public EdgeEffect topEdge;
   public EdgeEffect bottomEdge;
   public EdgeEffect leftEdge;
   public EdgeEffect rightEdge;
   public EdgeEffect pendingTop;
   public EdgeEffect pendingBottom;
   public EdgeEffect pendingLeft;
   public EdgeEffect pendingRight;

   public EdgeEffectHolder(Context context, int color) {
      this.context = context;
      this.color = color;
      this.size = 0L;
   }

   /**
    * A null effect counts as inactive, so callers can test edges that were never created.
    */
   public static boolean isActive(EdgeEffect effect) {
      if(effect == null) {
         return false;
      }

      return !effect.isFinished();
   }

   public static boolean hasDistance(EdgeEffect effect) {
      if(effect == null) {
         return false;
      }

      float distance;
      // Below SDK 31 the distance is forced to 0, so the method returns false there whatever the
      // effect's state.
      if(Build.VERSION.SDK_INT >= 31) {
         distance = ResultDispatcher.h(effect);
      } else {
         distance = 0.0F;
      }

      return distance != 0.0F;
   }

   public final EdgeEffect createEdge(Orientation orientation) {
      Context context = this.context;
      EdgeEffect effect;
      if(Build.VERSION.SDK_INT >= 31) {
         effect = ResultDispatcher.a(context);
      } else {
         effect = new StretchEdgeEffect(context);
      }

      effect.setColor(this.color);
      if(!CacheKey.a(this.size, 0L)) {
         // Packed size: width in the high 32 bits, height in the low 32 bits.
         long size = this.size;
         // Vertical edges get (width, height) as packed; horizontal edges swap them, e.g. a packed
         // 1080 by 1920 gives left and right edges setSize(1920, 1080).
         if(orientation == Orientation.Vertical) {
            effect.setSize((int)(size >> 32), (int)(size & 4294967295L));
         } else {
            effect.setSize((int)(size & 4294967295L), (int)(size >> 32));
         }
      }

      return effect;
   }

   /**
    * getBottomEdge and getTopEdge create Vertical edges, getLeftEdge and getRightEdge Horizontal
    * ones.
    */
   public final EdgeEffect getBottomEdge() {
      EdgeEffect edge = this.bottomEdge;
      if(edge == null) {
         edge = this.createEdge(Orientation.Vertical);
         this.bottomEdge = edge;
      }

      return edge;
   }

   public final EdgeEffect getLeftEdge() {
      EdgeEffect edge = this.leftEdge;
      if(edge == null) {
         edge = this.createEdge(Orientation.Horizontal);
         this.leftEdge = edge;
      }

      return edge;
   }

   public final EdgeEffect getRightEdge() {
      EdgeEffect edge = this.rightEdge;
      if(edge == null) {
         edge = this.createEdge(Orientation.Horizontal);
         this.rightEdge = edge;
      }

      return edge;
   }

   public final EdgeEffect getTopEdge() {
      EdgeEffect edge = this.topEdge;
      if(edge == null) {
         edge = this.createEdge(Orientation.Vertical);
         this.topEdge = edge;
      }

      return edge;
   }
}
