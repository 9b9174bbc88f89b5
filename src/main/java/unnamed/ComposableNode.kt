// The node ComposableKey creates: Compose's Modifier.layout node (the served LayoutModifierImpl), measuring with
// the element's block, which update replaces.
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class ComposableNode : ModifierNode(), LayoutModifierNode {
    /** The measure block: (scope, measurable, constraints) -> the measure result. */
    @JvmField
    var key: Function3<*, *, *, *>? = null

    @Suppress("UNCHECKED_CAST")
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        (key as Function3<MeasureScope, Measurable, Constraints, MeasureResult>).invoke(this, measurable, constraints)

    override fun toString(): String = "LayoutModifierImpl(measureBlock=$key)"
}
