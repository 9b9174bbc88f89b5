/*
 * An immutable wheel-scroll amount with its timestamp and an apply-immediately flag. merge
 * combines two deltas into one.
 */
package unnamed;

public final class MouseWheelScrollDelta {
   public final long timeMillis;
   public final boolean shouldApplyImmediately;
   public final long value;

   public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
      this.value = value;
      this.timeMillis = timeMillis;
      this.shouldApplyImmediately = shouldApplyImmediately;
   }

   public final MouseWheelScrollDelta merge(MouseWheelScrollDelta other) {
      // Values are summed through FloatPayload.add and the later timestamp wins, while the flag
      // comes from this delta only. For example, merging (a, 100, true) with (b, 150, false) gives
      // (sum of a and b, 150, true).
      return new MouseWheelScrollDelta(FloatPayload.add(this.value, other.value), Math.max(this.timeMillis, other.timeMillis), this.shouldApplyImmediately);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof MouseWheelScrollDelta) {
            MouseWheelScrollDelta delta = (MouseWheelScrollDelta) other;
            // value is compared with FloatPayload.isEqual rather than ==, matching how it is added
            // and formatted.
            if (FloatPayload.isEqual(this.value, delta.value) && this.timeMillis == delta.timeMillis && this.shouldApplyImmediately == delta.shouldApplyImmediately) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int hash = HashUtils.mixLong(Long.hashCode(this.value) * 31, 31, this.timeMillis);
      return Boolean.hashCode(this.shouldApplyImmediately) + hash;
   }

   @Override
   public final String toString() {
      return "MouseWheelScrollDelta(value=" + FloatPayload.format(this.value) + ", timeMillis=" + this.timeMillis + ", shouldApplyImmediately=" + this.shouldApplyImmediately + ")";
   }
}
