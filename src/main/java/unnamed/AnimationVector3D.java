/*
 * Holds a mutable vector of three floats and reads and writes them by index, so code written
 * against VectorValue can loop over any vector up to getComponentCount. Indexes 0, 1 and 2 map to
 * v1, v2 and v3.
 */
package unnamed;

public final class AnimationVector3D extends VectorValue {
   public float v1;
   public float v2;
   public float v3;

   public AnimationVector3D(float v1, float v2, float v3) {
      this.v1 = v1;
      this.v2 = v2;
      this.v3 = v3;
   }

   /**
    * An index outside 0 to 2 reads as 0.0F instead of throwing. For example, getComponent(3) and
    * getComponent(-1) both return 0.0F.
    */
   public float getComponent(int index) {
      if (index != 0) {
         return index != 1 ? (index != 2 ? 0.0F : this.v3) : this.v2;
      } else {
         return this.v1;
      }
   }

   public int getComponentCount() {
      return 3;
   }

   public VectorValue createZero() {
      return new AnimationVector3D(0.0F, 0.0F, 0.0F);
   }

   public void reset() {
      this.v1 = 0.0F;
      this.v2 = 0.0F;
      this.v3 = 0.0F;
   }

   /**
    * An out-of-range index is ignored and the vector keeps its values, which matches getComponent
    * reading such indexes as zero.
    */
   public void setComponent(int index, float value) {
      if (index != 0) {
         if (index != 1) {
            if (index != 2) {
               return;
            }

            this.v3 = value;
         } else {
            this.v2 = value;
         }
      } else {
         this.v1 = value;
      }
   }

   public boolean equals(Object other) {
      if (other instanceof AnimationVector3D) {
         AnimationVector3D vector = (AnimationVector3D)other;
         if (vector.v1 == this.v1 && vector.v2 == this.v2 && vector.v3 == this.v3) {
            return true;
         }
      }

      return false;
   }

   public int hashCode() {
      return Float.hashCode(this.v3) + HashUtils.hash(this.v2, Float.hashCode(this.v1) * 31, 31);
   }

   public String toString() {
      float first = this.v1;
      float second = this.v2;
      float third = this.v3;
      return HashUtils.startBuilder("AnimationVector3D: v1 = ", first, ", v2 = ", second, ", v3 = ").append(third).toString();
   }
}
