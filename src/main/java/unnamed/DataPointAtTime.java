/*
 * A mutable pair of a float sample and a long time, with value equality over both fields.
 */
package unnamed;

public final class DataPointAtTime {
   public float dataPoint;
   public long time;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof DataPointAtTime)) {
         return false;
      }
      DataPointAtTime point = (DataPointAtTime) other;
      if (this.time != point.time) {
         return false;
      }
      // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
      // equals consistent with Float.hashCode.
      return Float.compare(this.dataPoint, point.dataPoint) == 0;
   }

   @Override
   public final int hashCode() {
      int hash = Long.hashCode(this.time) * 31;
      return Float.hashCode(this.dataPoint) + hash;
   }

   @Override
   public final String toString() {
      return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ")";
   }
}
