/*
 * Two-dimensional float point with value equality. Float.compare makes NaN equal NaN and keeps 0.0
 * and -0.0 apart, and hashCode from floatToIntBits matches that rule. distance hands both
 * coordinate pairs to UiHelpers.distance.
 */
package unnamed;

public class FloatPoint {
    public final float x;
    public final float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static float distance(FloatPoint floatPoint, FloatPoint floatPoint2) {
        return UiHelpers.distance(floatPoint.x, floatPoint.y, floatPoint2.x, floatPoint2.y);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FloatPoint)) {
            return false;
        }
        FloatPoint floatPoint = (FloatPoint) obj;
        return Float.compare(this.x, floatPoint.x) == 0 && Float.compare(this.y, floatPoint.y) == 0;
    }

    @Override
    public final int hashCode() {
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @Override
    public final String toString() {
        return "(" + this.x + "," + this.y + ")";
    }
}
