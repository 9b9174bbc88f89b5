// Holder of the DrawScope drawing steps that Java code calls under the project name ClipDrawUtils, handing on to
// Compose's served DrawScope, DrawContext and DrawTransform (Kotlin, since their sizes and offsets are value classes).
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform

object ClipDrawUtils {
    /** drawImage(image, colorFilter = filter's platform filter as a Compose one), at the origin with every other argument at its default. */
    @JvmStatic
    fun draw(scope: DrawScope, image: ImageBitmap, filter: BlendModeColorFilter) {
        scope.drawImage(image, colorFilter = filter.colorFilter.asComposeColorFilter())
    }

    /** The scope's center, packed. */
    @JvmStatic
    fun center(scope: DrawScope): Long = scope.center.packedValue

    /** The draw context's size, packed. */
    @JvmStatic
    fun size(drawContext: DrawContext): Long = drawContext.size.packedValue

    /** Sets the draw context's size from a packed size. */
    @JvmStatic
    fun setSize(drawContext: DrawContext, size: Long) {
        drawContext.size = Size(size)
    }

    /** transform.scale(scaleX, scaleY, pivot), the pivot packed. */
    @JvmStatic
    fun scale(transform: DrawTransform, scaleX: Float, scaleY: Float, pivot: Long) {
        transform.scale(scaleX, scaleY, Offset(pivot))
    }

    /**
     * drawRect(color, topLeft, size, style = style) with the defaults the shrunk call's mask names (bit 1 topLeft:
     * the origin, bit 2 size: the rest of the draw area, bit 4 or a null style: Fill).
     */
    @JvmStatic
    fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, style: Any?, mask: Int) {
        val origin = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
        val area = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(size)
        val drawStyle = if (mask and 16 != 0 || style == null) androidx.compose.ui.graphics.drawscope.Fill
            else style as androidx.compose.ui.graphics.drawscope.DrawStyle
        scope.drawRect(androidx.compose.ui.graphics.Color(color.toULong()), origin, area, style = drawStyle)
    }

    /** drawOutline(outline, color): fills the outline in the packed color, every other argument at its default. */
    @JvmStatic
    fun drawOutline(scope: DrawScope, outline: androidx.compose.ui.graphics.Outline, color: Long) {
        scope.drawOutline(outline, androidx.compose.ui.graphics.Color(color.toULong()))
    }
}
