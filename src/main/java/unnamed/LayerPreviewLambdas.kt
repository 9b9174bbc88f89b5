// The gesture and draw lambdas of the layer editor's preview (LayerPreviewLambda body 0), each remembered with the
// editor's CropViewModel. Inferred from the order the preview hands them to its gesture modifiers: a double tap, a
// drag's start, step, end and cancel, a tap and a pinch; the draw block shows the measured status text.
package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult

/** Kind 0: a double tap toggles the zoom; 1: a drag starts; 2: a drag's step pans the picture. */
class ChangeListenerLambda(@JvmField val cropModel: CropViewModel, @JvmField val kind: Byte) : ValueCallback {
    override fun invoke(point: Any?): Any? {
        val offset = point as Offset
        when (kind.toInt()) {
            0 -> cropModel.toggleImageZoom(offset)
            1 -> cropModel.startImageDrag(offset)
            else -> cropModel.dragImage(offset)
        }
        return Unit
    }
}

/** Kind 0: a drag ends; 1: a tap puts the picture back as loaded; 2: a drag is cancelled. */
class TapLambda(@JvmField val cropModel: CropViewModel, @JvmField val kind: Byte) : Action {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> cropModel.endImageDrag()
            1 -> cropModel.resetImage()
            else -> cropModel.cancelImageDrag()
        }
        return Unit
    }
}

/** Kind 0: a pinch's pan and zoom. */
class ShowLambda(@JvmField val cropModel: CropViewModel, @JvmField val kind: Byte) : PairCallback {
    override fun invoke(pan: Any?, zoom: Any?): Any? {
        cropModel.transformImage(pan as Offset, zoom as Float)
        return Unit
    }
}

/**
 * The preview's draw block: while no picture is loaded, the status text measured in composition ([layoutRef]) in the
 * middle. The other captures (the picture, the overlay and selection states, the text, its style and measurer) are
 * what the block was built with; the picture itself is drawn by the image beneath.
 */
class Extra(
    @JvmField val bitmap: Bitmap?, @JvmField val overlayState: State<*>, @JvmField val selectedState: State<*>,
    @JvmField val layoutRef: ValueRef, @JvmField val text: String?, @JvmField val style: Any?,
    @JvmField val measurer: TextMeasuring
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val layout = layoutRef.value as? TextLayoutResult ?: return
        PreviewText.draw(scope, layout)
    }
}
