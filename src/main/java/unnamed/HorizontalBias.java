/*
 * A horizontal alignment that places content by a bias, where -1, 0 and 1 give start, center and
 * end; it has value equality on the bias.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias implements Alignment.Horizontal {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public final int align(int start, int end, LayoutDirection direction) {
        // Example: for a span of 100, bias -1 gives 0, bias 0 gives 50 and bias 1 gives 100; the
        // direction argument is not read.
        return Math.round((1.0F + bias) * ((end - start) / 2.0F));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HorizontalBias)) {
            return false;
        }
        HorizontalBias other = (HorizontalBias) o;
        // Float.compare treats NaN as equal to itself and keeps 0.0 apart from -0.0, in line with
        // Float.hashCode.
        return Float.compare(bias, other.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public final String toString() {
        return AnchorType.format(bias, "Horizontal(bias=", ")");
    }
}
