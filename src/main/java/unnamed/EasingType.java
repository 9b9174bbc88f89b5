/*
 * Shared easing constants built once in the static initializer: two cubic Bézier curves given by
 * their control points and a linear curve whose transform returns its input.
 */
package unnamed;

/**
 * Holds easing curve specifications.
 */
public abstract class EasingType {
   public static final BezierEasing standard = new BezierEasing(0.4F, 0.0F, 0.2F, 1.0F);

   public static final BezierEasing accelerate;

   /** Linear easing (no curve). */
   public static final ErrorReporter2 linear;

   static {
      new BezierEasing(0.0F, 0.0F, 0.2F, 1.0F);
      accelerate = new BezierEasing(0.4F, 0.0F, 1.0F, 1.0F);
      linear = new ErrorReporter2((byte) 4);
   }
}
