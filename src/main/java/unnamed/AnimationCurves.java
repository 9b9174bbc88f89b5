package unnamed;

public abstract class AnimationCurves {
    /**
     * The two curves are created on first use. The linear curve is created immediately.
     */
    public static final LazyValue decelerateCurve = new LazyValue(new CodecConfig((byte) 1));

    public static final LazyValue accelerateCurve = new LazyValue(new CodecConfig((byte) 2));

    public static final LinearCurve linearCurve = new LinearCurve();
}
