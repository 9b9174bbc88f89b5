// The measure policy of a Box (SelectionUtils' specs): the children are stacked, each placed by its own alignment or
// the Box's; with propagateMinConstraints the Box's minimum size is passed on to them.
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * The Box's own alignment, handed to SelectionUtils.applyStyle for every child placed;
 * propagateMinConstraints decides whether children share the Box's minimum size.
 */
class AlignmentSpec(
    @JvmField val alignment: Alignment,
    @JvmField val propagateMinConstraints: Boolean
) : ContentPaddingValues {

    /**
     * Unpacks the raw Long into Constraints and runs the typed measure below inside the scope; the
     * unchecked cast relies on every element being a Measurable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun measure(scope: MeasureScope, measurables: List<*>, constraints: Long): MeasureResult =
        with(scope) { measure(measurables as List<Measurable>, Constraints(constraints)) }

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // With no children the Box takes the smallest size allowed, so a minimum of 0x0 gives an
        // empty layout.
        if (measurables.isEmpty()) {
            return layout(constraints.minWidth, constraints.minHeight) {}
        }
        // Without propagation a child may come out smaller than the Box: with a minimum of 100x100
        // a child can measure 40x40, and maxOf below still makes the Box 100x100.
        val contentConstraints =
            if (propagateMinConstraints) constraints else constraints.copy(minWidth = 0, minHeight = 0)
        // A single child needs no array of placeables and no second measuring pass.
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val width: Int
            val height: Int
            val placeable: Placeable
            if (!SelectionUtils.matchesParentSize(measurable)) {
                placeable = measurable.measure(contentConstraints)
                width = maxOf(constraints.minWidth, placeable.width)
                height = maxOf(constraints.minHeight, placeable.height)
            } else {
                // A child that matches the parent's size has no say in the Box's size; it is
                // measured fixed at the minimum size.
                width = constraints.minWidth
                height = constraints.minHeight
                placeable = measurable.measure(Constraints.fixed(width, height))
            }
            return layout(width, height) {
                SelectionUtils.applyStyle(this, placeable, measurable, layoutDirection, width, height, alignment)
            }
        }
        // The children that don't match the parent's size decide the Box's size; the others then get that size.
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        var hasMatchParentSizeChildren = false
        // Starting from the minimum keeps the Box at least that large whatever the children
        // measure.
        var boxWidth = constraints.minWidth
        var boxHeight = constraints.minHeight
        measurables.forEachIndexed { index, measurable ->
            if (!SelectionUtils.matchesParentSize(measurable)) {
                val placeable = measurable.measure(contentConstraints)
                placeables[index] = placeable
                boxWidth = maxOf(boxWidth, placeable.width)
                boxHeight = maxOf(boxHeight, placeable.height)
            } else {
                hasMatchParentSizeChildren = true
            }
        }
        // The matching children are measured only after the others have fixed boxWidth and
        // boxHeight, e.g. 120x80 gives them exactly 120x80.
        if (hasMatchParentSizeChildren) {
            // Constraints cannot take an infinite minimum, so an unbounded side falls back to a
            // minimum of 0.
            val matchParentSizeConstraints = Constraints(
                minWidth = if (boxWidth != Constraints.Infinity) boxWidth else 0,
                minHeight = if (boxHeight != Constraints.Infinity) boxHeight else 0,
                maxWidth = boxWidth,
                maxHeight = boxHeight
            )
            measurables.forEachIndexed { index, measurable ->
                if (SelectionUtils.matchesParentSize(measurable)) {
                    placeables[index] = measurable.measure(matchParentSizeConstraints)
                }
            }
        }
        val width = boxWidth
        val height = boxHeight
        return layout(width, height) {
            // Each index was filled by one of the two loops, because every child either matches
            // the parent's size or not, so the non-null assertion holds.
            placeables.forEachIndexed { index, placeable ->
                SelectionUtils.applyStyle(this, placeable!!, measurables[index], layoutDirection, width, height, alignment)
            }
        }
    }

    companion object {
        /** Where alignment puts a size (width << 32 | height) in a space, as an offset (x << 32 | y). */
        @JvmStatic
        fun align(alignment: Alignment, size: Long, space: Long, layoutDirection: LayoutDirection): Long {
            // Both sizes are unpacked from their halves: a 20x10 child in a 100x50 space with
            // center gives offset (40,20).
            val offset = alignment.align(
                IntSize((size ushr 32).toInt(), size.toInt()), IntSize((space ushr 32).toInt(), space.toInt()),
                layoutDirection
            )
            // Masking y keeps a negative value out of the high half: x=3, y=-1 packs to
            // 0x00000003FFFFFFFF.
            return (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xffffffffL)
        }
    }
}
