// Small node tasks merged under one name and told apart by kind. Kind 8 is PainterModifierNode's outline task: it
// builds the node's shape outline for the draw scope's size, layout direction and density into pendingOutline, run
// under the node's observeReads so a shape that reads state invalidates the outline (inferred from the caller, which
// reads and clears pendingOutline right after, as the served foundation background node does).
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class NodeTask(@JvmField val node: Any?, @JvmField val scope: Any?, @JvmField val kind: Byte) : () -> Unit {
    /** Kind 8, the only kind any file makes: builds the node's outline. */
    override fun invoke() {
        val owner = node as PainterModifierNode
        val drawScope = scope as ContentDrawScope
        owner.pendingOutline = owner.painter.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
    }
}
