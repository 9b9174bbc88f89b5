// Names the layer editor's Java screens (LayerEditorComposable) call under the shrunk build's holder names, each
// handing on to the served Compose function.
package unnamed.layereditor

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.State
import kotlin.math.roundToInt
import unnamed.Size2
import unnamed.ValueCallback

/** The size modifiers (Compose's SizeKt) under the name the layer editor calls them; not the coroutine Dispatchers. */
object Dispatchers {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** modifier.height(height.dp). */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** modifier.size(size.dp). */
    @JvmStatic
    fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

/** The layers preview canvas's scale (Modifier.scale), under the name the layer editor calls it. */
object BlendModeColorFilter {
    /** modifier.scale(scaleX, scaleY). */
    @JvmStatic
    fun E(modifier: Modifier, scaleX: Float, scaleY: Float): Modifier = modifier.scale(scaleX, scaleY)
}

/** The layers preview canvas's pinch: each step's zoom goes to the callback. */
object InputModifiers {
    @JvmStatic
    fun p(modifier: Modifier, onZoom: ValueCallback): Modifier =
        modifier.pointerInput(onZoom) { detectTransformGestures { _, _, zoom, _ -> onZoom.invoke(zoom) } }
}

/**
 * SourceMerger.e's drawing: the picture (an ImageBitmap) at its rect, given in the stream's pixels (a canvas of
 * the stream's size, a Size2), scaled to the drawn area, with the alpha.
 */
fun drawPicture(picture: State<*>, rect: State<*>, canvas: State<*>, alpha: Float): (DrawScope) -> Unit = { scope ->
    val bounds = rect.value as Rect
    val stream = canvas.value as Size2
    val fx = scope.size.width / stream.width
    val fy = scope.size.height / stream.height
    scope.drawImage(
        picture.value as ImageBitmap,
        dstOffset = IntOffset((bounds.left * fx).roundToInt(), (bounds.top * fy).roundToInt()),
        dstSize = IntSize((bounds.width * fx).roundToInt(), (bounds.height * fy).roundToInt()),
        alpha = alpha
    )
}
