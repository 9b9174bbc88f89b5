/*
 * Shifts a position by an integer offset fetched on every call, then hands it to another
 * OffsetResolver whose upper bound is reduced by that offset.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class OffsetLayoutAdjuster implements OffsetResolver {
    public final Action offsetProvider;
    public final LayoutDirection layoutDirection;
    public final boolean mirrored;
    public final OffsetResolver delegate;

    public OffsetLayoutAdjuster(Action offsetProvider, LayoutDirection layoutDirection, boolean mirrored, OffsetResolver delegate) {
        this.offsetProvider = offsetProvider;
        this.layoutDirection = layoutDirection;
        this.mirrored = mirrored;
        this.delegate = delegate;
    }

    @Override
    public final float adjustPosition(float position, float min, float max) {
        // The provider's result is cast to Number and truncated to int, so 2.7 becomes 2.
        float offset = (float)((Number) offsetProvider.invoke()).intValue();
        boolean isRtl = layoutDirection == LayoutDirection.Rtl;
        // The offset is applied unless the layout is right-to-left and not mirrored.
        float adjustedPosition = mirrored || !isRtl ? position - offset : position;
        // The upper bound shrinks even when the position is not shifted; for example, offset 10
        // and max 100 in unmirrored right-to-left layout pass the position unchanged with max 90.
        return delegate.adjustPosition(adjustedPosition, min, max - offset);
    }
}
