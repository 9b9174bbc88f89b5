// Holder of the packed IntSize/IntOffset helpers that Java code calls (LambdaAdapter's alignment lambdas), handing on
// to Compose's served IntSize, IntOffset and Alignment.
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class IntPayload {
    companion object {
        /** The packed value of a boxed IntSize (width in the high 32 bits, height in the low 32). */
        @JvmStatic
        fun unboxSize(size: Any?): Long {
            val s = size as IntSize
            return (s.width.toLong() shl 32) or (s.height.toLong() and 0xFFFFFFFFL)
        }

        /** The boxed IntOffset of a packed offset (x in the high 32 bits, y in the low 32). */
        @JvmStatic
        fun boxOffset(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())

        /** Alignment.align(size, space, layoutDirection) on packed sizes, packed the same way. */
        @JvmStatic
        fun align(alignment: Alignment, size: Long, space: Long, layoutDirection: LayoutDirection): Long {
            val offset = alignment.align(
                IntSize((size shr 32).toInt(), size.toInt()),
                IntSize((space shr 32).toInt(), space.toInt()),
                layoutDirection,
            )
            return (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL)
        }
    }
}
