// Orders layers for display: highest z-order first (the top layer heads the list).
package unnamed

import com.dorsara.streamer.entity.ImageLayerConfig

/** [kind] is the merged comparator's selector; the layer order is its only comparison. */
class LayerOrderComparator(val kind: Int) : Comparator<ImageLayerConfig> {
    override fun compare(a: ImageLayerConfig, b: ImageLayerConfig): Int = b.zOrder.compareTo(a.zOrder)
}
