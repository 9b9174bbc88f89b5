/*
 * Combines two edge-size sources into one that reports, for each edge, the larger of the two
 * values at the given density and layout direction. Equality, hashing and the text form are all
 * built from the two parts, position by position.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class MaxSizeCombiner implements EdgeSizes {
    public final EdgeSizes first;
    public final EdgeSizes second;

    public MaxSizeCombiner(EdgeSizes first, EdgeSizes second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int top(Density density) {
        // For example, if first reports 4 px and second 10 px at the top, the combined top is 10.
        return Math.max(
                this.first.top(density),
                this.second.top(density)
        );
    }

    @Override
    public final int bottom(Density density) {
        return Math.max(
                this.first.bottom(density),
                this.second.bottom(density)
        );
    }

    @Override
    public final int left(Density density, LayoutDirection direction) {
        // Left and right take the layout direction, so each source resolves that edge for the
        // direction before the maximum is taken.
        return Math.max(
                this.first.left(density, direction),
                this.second.left(density, direction)
        );
    }

    @Override
    public final int right(Density density, LayoutDirection direction) {
        return Math.max(
                this.first.right(density, direction),
                this.second.right(density, direction)
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaxSizeCombiner maxIntrinsicCompatibility)) {
            return false;
        }
        return ObjectEquality.areEqual(maxIntrinsicCompatibility.first, this.first)
               && ObjectEquality.areEqual(maxIntrinsicCompatibility.second, this.second);
    }

    @Override
    public final int hashCode() {
        // Order matters: swapping first and second generally changes the hash, matching equals,
        // which also compares the two parts position by position.
        return this.first.hashCode() + (this.second.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "(" + this.first + " \u222a " + this.second + ")";
    }
}
