// Holder of packed Size helpers that PainterHelper calls under the project name PixelOffset, handing on to Compose's
// served Size and Painter (Kotlin, since Painter.intrinsicSize is a value class Java can't read).
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter

object PixelOffset {
    /** Size equality of two packed sizes (Size.Unspecified is packed as 0x7FC000007FC00000). */
    @JvmStatic
    fun matches(first: Long, second: Long): Boolean = Size(first) == Size(second)

    /** The painter's intrinsic size, packed. */
    @JvmStatic
    fun intrinsicSize(painter: Painter): Long = painter.intrinsicSize.packedValue

    /** Size equality of two packed sizes, under the name the background node calls (the same as matches). */
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = Size(first) == Size(second)
}
