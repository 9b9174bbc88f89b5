/*
 * Placement callback that captures target bounds, measured content, the measure scope, a width, a
 * height and a style. When invoked with a PlacementContext, it hands all of these to
 * ComposeResourceCache.applyStyle together with the style's alignment.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutDrawer implements Function1 {
    public final Bounds contentTarget;
    public final MeasureScope density;
    public final ResultHolder measurable;
    public final int width;
    public final int height;
    public final LayoutStyle style;

    public LayoutDrawer(Bounds contentTarget, ResultHolder measurable, MeasureScope density, int width, int height, LayoutStyle style) {
        this.contentTarget = contentTarget;
        this.measurable = measurable;
        this.density = density;
        this.width = width;
        this.height = height;
        this.style = style;
    }

    @Override
    public final Object invoke(Object scope) {
        PlacementContext placementContext = (PlacementContext) scope;
        // The layout direction is read from the measure scope on each invocation rather than
        // captured at construction.
        ComposeResourceCache.applyStyle(placementContext, this.contentTarget, this.measurable, this.density.getLayoutDirection(), this.width, this.height, this.style.alignment);
        return Unit.INSTANCE;
    }
}
