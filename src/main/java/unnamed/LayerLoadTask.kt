// The blocks a StreamerController starts in its scope, picked by kind; kind 11 (second unused) loads the layers
// on air (image layers decoded from their cached files, web layers as stored) and follows the canvas size.
package unnamed

import android.graphics.BitmapFactory
import androidx.compose.ui.geometry.Size
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.WebLayerConfig
import kotlinx.coroutines.CoroutineScope

class LayerLoadTask(
    val receiver: Any?,
    val second: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            11 -> loadLayers(receiver as StreamerController)
            else -> {}
        }
    }

    private suspend fun loadLayers(controller: StreamerController) {
        val images = controller.imageLayerBox.query(ImageLayerConfig_.active.equal(true)).build().find()
            .sortedBy { it.zIndex }
            .mapNotNull { toLoadedBitmap(it) }
        val webs = controller.webLayerBox.query(WebLayerConfig_.active.equal(true)).build().find()
            .sortedBy { it.zIndex }
        synchronized(controller) {
            // Text layers (type 1) come from the renderer once drawn; keep any it already handed over.
            val drawn = controller.imageLayerConfigs.orEmpty().filter { old -> images.none { it.layerId == old.layerId } }
            controller.imageLayerConfigs = (images + drawn).sortedBy { it.spare }
            controller.webLayerConfigs = webs
        }
        // Every canvas size the controller reads (it starts at 1280x720) places the layers again.
        controller.resolution.collect { size ->
            synchronized(controller) {
                controller.canvasSize = Size(size.width.toFloat(), size.height.toFloat())
                controller.rebuildLayers()
            }
        }
    }

    /** A stored image layer with its cached picture; null for text layers and pictures not (yet) cached. */
    private fun toLoadedBitmap(config: ImageLayerConfig): LoadedBitmap? {
        if (config is WebLayerConfig || config.type == 1) return null
        val path = config.cacheUrl ?: return null
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        return LoadedBitmap(config.uuid ?: config.id.toString(), bitmap, config.displaySize, 1,
            config.displayPosX, config.displayPosY, config.zIndex)
    }
}
