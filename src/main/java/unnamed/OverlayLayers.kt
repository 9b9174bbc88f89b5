// The text layers the service puts on the stream for the licence overlays (watermark, test stream): each layer's
// text (HTML) is drawn at the given size into a bitmap, keyed by the layer id, for VideoStreamer.setOverlays.
package unnamed

import android.graphics.Color
import android.text.Html
import android.text.TextPaint
import com.dorsara.streamer.entity.ImageLayerConfig

class OverlayLayers {
    val layerMap: LinkedHashMap<String, LoadedBitmap> = LinkedHashMap()

    fun addLayer(layer: ImageLayerConfig, textSize: Int) {
        val id = layer.uuid ?: layer.id.toString()
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            this.textSize = textSize.toFloat()
        }
        val styled = Html.fromHtml(layer.url ?: "", Html.FROM_HTML_MODE_COMPACT)
        val width = paint.measureText(styled.toString()).toInt().coerceAtLeast(1) + 8
        val bitmap = drawStyledText(styled, paint, width)
        layerMap[id] = LoadedBitmap(id, bitmap, layer.displaySize, 1, layer.displayPosX, layer.displayPosY, layer.zIndex)
    }
}
