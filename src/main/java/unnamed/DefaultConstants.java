package unnamed;

import androidx.compose.animation.core.AnimationVector2D;

public abstract class DefaultConstants {
   /**
    * NaN in both halves marks a size that has not been set.
    */
   public static final AnimationVector2D UNSPECIFIED_SIZE = new AnimationVector2D(Float.NaN, Float.NaN);
   public static final ValueConverter DEFAULT_SPACING = new ValueConverter(new IndexedLambda((byte)9), new IndexedLambda((byte)10));
   // Two 0.01F values packed into the high and low halves of one long.
   public static final long DEFAULT_SCALE = (long)Float.floatToRawIntBits(0.01F) << 32 | Float.floatToRawIntBits(0.01F) & 4294967295L;
   /**
    * The default threshold wraps the packed 0.01F pair above.
    */
   public static final ThresholdSpec DEFAULT_SCALE_STATE = new ThresholdSpec(FloatPayload.box(DEFAULT_SCALE));
}
