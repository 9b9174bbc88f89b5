// Holder of the semantics setter the background node calls. The served ui 1.8 has no shape semantics property yet
// (later Compose adds SemanticsProperties.Shape), so the shape is set under a key of the same name and merge rule
// (the parent's shape wins), made with the served public SemanticsPropertyKey.
package unnamed

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsSetters {
    /** The shape of the element, for accessibility and tests. */
    @JvmField
    val SHAPE: SemanticsPropertyKey<Shape> = SemanticsPropertyKey("Shape") { parentValue, _ -> parentValue }

    @JvmStatic
    fun setShape(receiver: SemanticsPropertyReceiver, shape: Shape?) {
        receiver[SHAPE] = shape ?: return
    }
}
