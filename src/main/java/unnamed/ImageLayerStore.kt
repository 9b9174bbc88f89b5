// Holder of the image-layer query the licence gate calls: whether any image layer is switched on.
package unnamed

import com.dorsara.streamer.entity.ImageLayerConfig

object ImageLayerStore {
    /** True when at least one image layer (overlay) is active. */
    @JvmStatic
    suspend fun collectImageLayers(store: SettingsDataStore): Boolean =
        StreamerUtils.boxStore.boxFor(ImageLayerConfig::class.java)
            .query(ImageLayerConfig_.active.equal(true)).build().count() > 0
}
