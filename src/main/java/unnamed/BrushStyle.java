/*
 * Holds a shader brush with an opacity as one StyleSpec variant, reporting the shared default
 * color since the brush supplies the paint; equality and hashing cover both fields.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ShaderBrush;

public final class BrushStyle implements StyleSpec {
    public final ShaderBrush brush;
    public final float alpha;

    public BrushStyle(ShaderBrush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
    }

    @Override
    public final float getAlpha() {
        return alpha;
    }

    @Override
    public final long getColor() {
        // Always the shared default color, so callers read the paint for this variant from
        // getBrush.
        return ColorHolder.defaultColor;
    }

    @Override
    public final Brush getBrush() {
        return brush;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrushStyle)) {
            return false;
        }
        BrushStyle that = (BrushStyle) other;
        // Brushes are compared by value, so two distinct but equal brush objects make the
        // styles equal.
        if (!java.util.Objects.equals(brush, that.brush)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches
        // Float.hashCode below.
        return Float.compare(alpha, that.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(alpha) + brush.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + brush + ", alpha=" + alpha + ")";
    }
}
