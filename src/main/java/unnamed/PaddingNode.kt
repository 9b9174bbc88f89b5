// The node of the padding element PaddingValues (as foundation-layout's PaddingNode): lays its content out inside
// left/top/right/bottom dp of padding, placed relative to the layout direction when isEnforced (the element's
// rtl-aware flag, which it always sets). Inferred from the element: it hands these five fields to the node on create
// and update, as the served PaddingElement does with start/top/end/bottom/rtlAware.
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

class PaddingNode : ModifierNode(), LayoutModifierNode {
    /** The padding at the start side, in dp (left in a left-to-right layout). */
    @JvmField
    var left: Float = 0.0f
    @JvmField
    var top: Float = 0.0f
    /** The padding at the end side, in dp (right in a left-to-right layout). */
    @JvmField
    var right: Float = 0.0f
    @JvmField
    var bottom: Float = 0.0f
    /** Places the content relative to the layout direction (start/end mirror in right-to-left layouts). */
    @JvmField
    var isEnforced: Boolean = false

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val start = Dp(left).roundToPx()
        val topPx = Dp(top).roundToPx()
        val horizontal = start + Dp(right).roundToPx()
        val vertical = topPx + Dp(bottom).roundToPx()
        // The content gets the constraints less the padding; the node is the content's size plus the padding.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)
        return layout(width, height) {
            if (isEnforced) {
                placeable.placeRelative(start, topPx)
            } else {
                placeable.place(start, topPx)
            }
        }
    }
}
