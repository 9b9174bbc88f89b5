// The node of IntrinsicMaxElement (as foundation-layout's intrinsic size nodes): sizes its content to the content's
// own min or max intrinsic width (kind 0) or height (other kinds), within the incoming constraints when
// enforceBounds. Inferred from the element, which sets size and enforceBounds as the served IntrinsicWidthElement
// sets width and enforceIncoming; which kind is width is inferred (kind 0 as width, the common
// Modifier.width(IntrinsicSize.Max) of menus and rows).
package unnamed

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrain

class MaxIntrinsicNode(@JvmField val kind: Byte) : ModifierNode(), LayoutModifierNode {
    /** Whether the content takes its min or its max intrinsic size. */
    @JvmField
    var size: IntrinsicSize = IntrinsicSize.Max
    /** Keeps the intrinsic size within the incoming constraints. */
    @JvmField
    var enforceBounds: Boolean = false

    private fun contentConstraints(measurable: Measurable, constraints: Constraints): Constraints {
        return if (kind.toInt() == 0) {
            val width = if (size == IntrinsicSize.Min) measurable.minIntrinsicWidth(constraints.maxHeight)
            else measurable.maxIntrinsicWidth(constraints.maxHeight)
            Constraints.fixedWidth(maxOf(width, 0))
        } else {
            val height = if (size == IntrinsicSize.Min) measurable.minIntrinsicHeight(constraints.maxWidth)
            else measurable.maxIntrinsicHeight(constraints.maxWidth)
            Constraints.fixedHeight(maxOf(height, 0))
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val content = contentConstraints(measurable, constraints)
        val placeable = measurable.measure(if (enforceBounds) constraints.constrain(content) else content)
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(IntOffset.Zero)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        if (kind.toInt() == 0) intrinsicWidth(measurable, height) else measurable.minIntrinsicWidth(height)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        if (kind.toInt() == 0) intrinsicWidth(measurable, height) else measurable.maxIntrinsicWidth(height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        if (kind.toInt() == 0) measurable.minIntrinsicHeight(width) else intrinsicHeight(measurable, width)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        if (kind.toInt() == 0) measurable.maxIntrinsicHeight(width) else intrinsicHeight(measurable, width)

    private fun intrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        if (size == IntrinsicSize.Min) measurable.minIntrinsicWidth(height) else measurable.maxIntrinsicWidth(height)

    private fun intrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        if (size == IntrinsicSize.Min) measurable.minIntrinsicHeight(width) else measurable.maxIntrinsicHeight(width)
}
