// The two callbacks a StreamerController hands its text layer renderer (CacheOwner), picked by kind:
// 0 puts a newly drawn text layer into the controller's image layers, 1 takes a text layer off them.
package unnamed

class LayerCallback(
    val controller: StreamerController,
    val kind: Int
) : (LoadedBitmap) -> Unit {
    override fun invoke(layer: LoadedBitmap) {
        synchronized(controller) {
            val layers = controller.imageLayerConfigs ?: return
            val others = layers.filter { it.layerId != layer.layerId }
            controller.imageLayerConfigs = when (kind) {
                // The drawn layer replaces the one with its id (or joins), keeping the list in z-order.
                0 -> (others + layer).sortedBy { it.spare }
                else -> others
            }
            controller.rebuildLayers()
        }
    }
}
