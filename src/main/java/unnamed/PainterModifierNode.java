/*
 * A Compose modifier node that fills its bounds with a shape in tintColor, draws its content on
 * top, and reports the shape to semantics. For the rectangle shape it draws a plain rect; any
 * other shape draws an outline. That outline is reused while the size, layout direction and shape
 * match the stored keys. On a cache miss, NodeTask runs under read observation and leaves its
 * result in pendingOutline. When observed reads change, the keys are cleared and a redraw is
 * requested.
 */
package unnamed;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.ObserverModifierNode;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.LayoutDirection;

public final class PainterModifierNode extends ModifierNode implements DrawModifierNode, ObserverModifierNode, SemanticsModifierNode {
    public Shape painter;
    public long tintColor;
    public long lastSize;
    public LayoutDirection lastLayoutDirection;
    public Outline cachedOutline;
    public Outline pendingOutline;
    public Shape lastPainter;

    @Override
    public final boolean getShouldAutoInvalidate() {
        // Returning false stops automatic redraws on node updates; onObservedReadsChanged requests
        // its own redraw through invalidateDraw.
        return false;
    }

    @Override
    public final void onObservedReadsChanged() {
        this.lastSize = 9205357640488583168L;
        // Clearing the layout direction and shape keys makes the next draw miss the cache, so the
        // outline is recomputed from the changed state.
        this.lastLayoutDirection = null;
        this.cachedOutline = null;
        this.lastPainter = null;
        DrawInvalidation.invalidateDraw(this);
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        SemanticsSetters.setShape(receiver, this.painter);
    }

    @Override
    public final void draw(ContentDrawScope scope) {
        DrawContext canvasScope = scope.getDrawContext();
        if (this.painter == BackgroundModifier.RECTANGLE_SHAPE) {
            // An unspecified tint skips the fill, but the content is still drawn below.
            if (!ValueEquality.equal(this.tintColor, ColorHolder.UNSPECIFIED)) {
                ClipDrawUtils.drawRect(scope, this.tintColor, 0L, 0L, null, 126);
            }
        } else {
            Outline genericShape;
            // Reuse the cached outline while size, layout direction and shape are unchanged
            if (PixelOffset.equal(ClipDrawUtils.size(canvasScope), this.lastSize)
                    && scope.getLayoutDirection() == this.lastLayoutDirection
                    && ObjectEquality.areEqual(this.lastPainter, this.painter)) {
                genericShape = this.cachedOutline;
                // A cache hit must have a stored outline; a null one throws NullPointerException
                // here.
                genericShape.getClass();
            } else {
                // NodeTask runs while reads are tracked, so later changes to what it read trigger
                // onObservedReadsChanged. Its outline is taken from pendingOutline and the field
                // is cleared, so the next miss cannot reuse a stale value.
                UiHelpers.observeReads(this, new NodeTask(this, scope, (byte) 8));
                genericShape = this.pendingOutline;
                this.pendingOutline = null;
            }

            // The keys are stored after either path, so the next draw with the same size,
            // direction and shape reuses this outline.
            this.cachedOutline = genericShape;
            this.lastSize = ClipDrawUtils.size(canvasScope);
            this.lastLayoutDirection = scope.getLayoutDirection();
            this.lastPainter = this.painter;

            genericShape.getClass();
            if (!ValueEquality.equal(this.tintColor, ColorHolder.UNSPECIFIED)) {
                JsonUtils.drawOutline(scope, genericShape, this.tintColor);
            }
        }
        // Content is always drawn last, so it sits on top of any fill.
        scope.drawContent();
    }
}
