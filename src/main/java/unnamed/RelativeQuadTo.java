/*
 * Represents one relative quadratic curve path segment, holding the control point offset (dx1,
 * dy1) and the end point offset (dx2, dy2). Equality and hashing are by value over all four
 * floats.
 */
package unnamed;

public final class RelativeQuadTo extends PathNode {
   public final float dx1;
   public final float dy1;
   public final float dx2;
   public final float dy2;

   public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
      super(1);
      this.dx1 = dx1;
      this.dy1 = dy1;
      this.dx2 = dx2;
      this.dy2 = dy2;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeQuadTo)) {
         return false;
      } else {
         RelativeQuadTo quad = (RelativeQuadTo) other;
         if (Float.compare(this.dx1, quad.dx1) != 0) {
            return false;
         } else if (Float.compare(this.dy1, quad.dy1) != 0) {
            return false;
         } else if (Float.compare(this.dx2, quad.dx2) != 0) {
            return false;
         } else {
            return Float.compare(this.dy2, quad.dy2) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // All four fields feed the hash, and Float.hashCode agrees with Float.compare, so equal
      // nodes always hash equally.
      return Float.hashCode(this.dy2)
         + HashUtils.mixHash(this.dx2, HashUtils.mixHash(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
   }

   @Override
   public final String toString() {
      return HashUtils.builder("RelativeQuadTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=").append(this.dx2).append(", dy2=").append(this.dy2).append(")")
         .toString();
   }
}
