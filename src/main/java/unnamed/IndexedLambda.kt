// Merged one-argument lambdas picked by kind: 9 and 10 are the selection magnifier's Offset converter halves
// (foundation's UnspecifiedSafeOffsetVectorConverter); Kotlin, since Offset is a value class Java can't read.
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

class IndexedLambda(@JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind.toInt()) {
        // An unspecified offset becomes the NaN vector, so the animation can tell it apart.
        9 -> (value as Offset).let { if (it.isSpecified) AnimationVector2D(it.x, it.y) else DefaultConstants.UNSPECIFIED_SIZE }
        else -> (value as AnimationVector2D).let { Offset(it.v1, it.v2) }
    }
}
