// The node of DataNodeElement (as foundation-layout's PaddingValuesModifier): lays its content out inside the padding
// that value gives (inferred from the element's shape: it holds one PaddingValues, compares and hashes by it alone and
// hands it to the node on create and update, as the served PaddingValuesElement does).
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

class DataNode : ModifierNode(), LayoutModifierNode {
    /** The padding around the content; set by DataNodeElement before the node measures. */
    @JvmField
    var value: PaddingValues? = null

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val padding = value!!
        val left = padding.calculateLeftPadding(layoutDirection)
        val top = padding.calculateTopPadding()
        val right = padding.calculateRightPadding(layoutDirection)
        val bottom = padding.calculateBottomPadding()
        val horizontal = (left + right).roundToPx()
        val vertical = (top + bottom).roundToPx()
        // The content gets the constraints less the padding; the node is the content's size plus the padding.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)
        return layout(width, height) {
            placeable.place(left.roundToPx(), top.roundToPx())
        }
    }
}
