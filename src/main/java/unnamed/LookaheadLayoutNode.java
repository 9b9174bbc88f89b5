/*
 * Lookahead-pass counterpart of a LayoutOwner. Density, font scale, layout direction, parent data
 * and the layout node come from the wrapper; parent and child are the lookahead nodes of the
 * wrapper's parent and child. The node keeps its own position, the last measure result and a copy
 * of that result's alignment lines. Placement runs placeAt, then setPosition (which invalidates
 * dependants on a real move and captures the measure result), then placeChildren unless shallow
 * placing is on. setMeasureResult must have received a non-null result first, or getMeasureResult
 * throws.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadLayoutNode extends NodeOwner implements MeasuringScope {
    public final DelegateCoordinates accessor;
    public long position;
    public final LayoutOwner wrapper;
    /**
     * Created on the first alignment change, then cleared and refilled in place rather than
     * replaced.
     */
    public LinkedHashMap alignmentLines;
    public final CompactHashMap scopeCache;
    public MeasureResult lookaheadResult;

    public LookaheadLayoutNode(LayoutOwner wrapper) {
        super();
        this.wrapper = wrapper;
        this.position = 0;
        this.accessor = new DelegateCoordinates(this);
        CompactHashMap emptyMap = MapDefaults.EMPTY;
        this.scopeCache = new CompactHashMap();
    }

    @Override
    public final NodeCoordinates getCoordinates() {
        return this.accessor;
    }

    @Override
    public final boolean isLookingAhead() {
        return true;
    }

    @Override
    public final NodeOwner getParent() {
        LayoutOwner layoutOwner = this.wrapper.parent;
        if (layoutOwner != null) return layoutOwner.getLookaheadNode();
        return null;
    }

    @Override
    public final NodeOwner getChild() {
        LayoutOwner layoutOwner = this.wrapper.child;
        if (layoutOwner != null) return layoutOwner.getLookaheadNode();
        return null;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final boolean hasMeasureResult() {
        return this.lookaheadResult != null;
    }

    @Override
    public final MeasureResult getMeasureResult() {
        MeasureResult measureResult = this.lookaheadResult;
        if (measureResult == null) throw Errors.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
        return measureResult;
    }

    @Override
    public final ComposeRestartKey getLayoutNode() {
        return wrapper.layoutNode;
    }

    @Override
    public final float getDensity() {
        return wrapper.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return wrapper.layoutNode.layoutDirection;
    }

    @Override
    public final float getFontScale() {
        return wrapper.getFontScale();
    }

    @Override
    public final Object getParentData() {
        return wrapper.getParentData();
    }

    public final void setPosition(long position) {
        // Children and alignment lines are invalidated only when the position really changes. The
        // measure result is captured on every call unless placing for alignment.
        if (!LongResult.isEqual(this.position, position)) {
            this.position = position;
            LayoutOwner layoutOwner = wrapper;
            PassDelegate rootWrapper = layoutOwner.layoutNode.layoutDelegate.passDelegate;
            if (rootWrapper != null) rootWrapper.invalidateChildren();
            NodeOwner.invalidateAlignmentLines(layoutOwner);
        }
        if (!this.isPlacingForAlignment) captureMeasureResult(getMeasureResult());
    }

    /**
     * Walks from this node toward other through the wrapper parents, adding each passed node's
     * position with LongResult.plus. When includePlacementValues is true, a node placed under a
     * motion frame is skipped without adding its position. other must be this node (giving 0) or
     * an ancestor; otherwise the walk reaches a null parent and throws NullPointerException.
     * Example: with parent P and grandparent other, the result is plus(plus(0, this.position),
     * P.position).
     */
    public final long distanceTo(LookaheadLayoutNode other, boolean includePlacementValues) {
        LookaheadLayoutNode ancestorRoot = this;
        long ancestorOffset = 0L;
        // Sums the offsets up the parent chain until the given node is reached
        while (!ancestorRoot.equals(other)) {
            if (ancestorRoot.isPlacedUnderMotionFrame && includePlacementValues) {
                ancestorRoot = ancestorRoot.wrapper.parent.getLookaheadNode();
            } else {
                ancestorOffset = LongResult.plus(ancestorOffset, ancestorRoot.position);
                LayoutOwner parent = ancestorRoot.wrapper.parent;
                ancestorRoot = parent.getLookaheadNode();
            }
        }
        return ancestorOffset;
    }

    @Override
    public final void replace() {
        // Re-places the node at its current position with zIndex 0 and no layer block.
        placeAt(this.position, 0.0F, null);
    }

    @Override
    public final void placeAt(long position, float zIndex, LayerBlock layerBlock) {
        setPosition(position);
        // Shallow placing updates the position and captures the result, but does not place
        // children.
        if (isShallowPlacing) return;
        placeChildren();
    }

    public void placeChildren() {
        this.getMeasureResult().placeChildren();
    }

    public final void setMeasureResult(MeasureResult measureResult) {
        if (measureResult != null) {
            int width = measureResult.getWidth();
            // Packs width into the high 32 bits and height into the low 32: width 100 and height
            // 50 give (100L << 32) | 50. A null result sets the size to 0.
            this.setMeasuredSize(measureResult.getHeight() & 0xffffffffL | (long) width << 32);
        } else {
            this.setMeasuredSize(0L);
        }
        // Alignment lines are examined only when a non-null result differs from the stored one.
        // The pass delegate is told of a change only if the old or new set is non-empty and the
        // two differ. The pass delegate must exist here, because getClass throws on null.
        if (!ObjectEquality.areEqual(this.lookaheadResult, measureResult) && measureResult != null) {
            Map linkedHashMap = this.alignmentLines;
            if ((linkedHashMap != null && !linkedHashMap.isEmpty() || !measureResult.getAlignmentLines().isEmpty()) && !ObjectEquality.areEqual(measureResult.getAlignmentLines(), this.alignmentLines)) {
                PassDelegate rootWrapper = wrapper.layoutNode.layoutDelegate.passDelegate;
                rootWrapper.getClass();
                rootWrapper.alignmentState.onAlignmentsChanged();
                LinkedHashMap linkedHashMap2 = this.alignmentLines;
                if (linkedHashMap2 == null) {
                    linkedHashMap2 = new LinkedHashMap();
                    this.alignmentLines = linkedHashMap2;
                }
                linkedHashMap2.clear();
                linkedHashMap2.putAll(measureResult.getAlignmentLines());
            }
        }
        // Stored last so the comparison above still sees the previous result.
        lookaheadResult = measureResult;
    }
}
