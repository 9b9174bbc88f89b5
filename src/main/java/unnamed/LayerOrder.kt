// The quick settings' layer list order: by a layer's z index (the list sorts it descending, topmost first).
package unnamed

import com.dorsara.streamer.entity.ImageLayerConfig
import java.util.function.ToIntFunction

class LayerOrder : ToIntFunction<ImageLayerConfig> {
    override fun applyAsInt(value: ImageLayerConfig): Int = value.zIndex
}
