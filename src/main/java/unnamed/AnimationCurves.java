/*
 * Holds shared easing curves: two built lazily from CodecConfig objects with byte kinds 1 and 2,
 * plus one LinearCurve created eagerly.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class AnimationCurves {
    public static final Lazy decelerateCurve = LazyKt.lazy(new CodecConfig((byte) 1));

    public static final Lazy accelerateCurve = LazyKt.lazy(new CodecConfig((byte) 2));

    public static final LinearCurve linearCurve = new LinearCurve();
}
