// The unbounded lower/upper limits an animated value starts with (Compose Animatable's negative/positive infinity bounds), by vector size.
package unnamed;

/**
 * One lower and one upper bound vector for each size from one to four components; every lower
 * component is negative infinity and every upper one positive infinity.
 */
public final class BoundsConstants {
    private static final float NEG = Float.NEGATIVE_INFINITY;
    private static final float POS = Float.POSITIVE_INFINITY;

    /**
     * Static and final, so each bound is created once and the same instance goes to every caller.
     */
    public static final VectorValue lowerLinear = new VectorValue1D(NEG);
    public static final VectorValue lowerTwoD = new VectorValue2D(NEG, NEG);
    public static final VectorValue lowerThreeD = new AnimationVector3D(NEG, NEG, NEG);
    public static final VectorValue lowerDefault = new VectorValue4D(NEG, NEG, NEG, NEG);
    public static final VectorValue upperLinear = new VectorValue1D(POS);
    public static final VectorValue upperTwoD = new VectorValue2D(POS, POS);
    public static final VectorValue upperThreeD = new AnimationVector3D(POS, POS, POS);
    public static final VectorValue upperDefault = new VectorValue4D(POS, POS, POS, POS);

    private BoundsConstants() {
    }
}
