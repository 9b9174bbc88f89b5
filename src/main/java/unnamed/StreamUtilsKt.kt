// Holder of stream-setting helpers that the code calls as StreamUtilsKt.*.
package unnamed

import com.dorsara.streamer.entity.WebLayerConfig

object StreamUtilsKt {
    /**
     * Marks the overlay mode lists as written (the pre-population sentinel), so they are taken as
     * the user's own choice from now on.
     */
    @JvmStatic
    suspend fun runOnce(store: PreferenceStore) {
        PreviewOverlayPrefs.layersPrepopulated.set(store, true)
    }

    /**
     * Whether any web layer is shown in some stream mode: the widget ids of every [StreamMode]
     * (as [PreviewOverlayPrefs.getWidgetIds] picks them from [store] and the web layer box) are
     * collected into one set, and true is returned when it is not empty.
     */
    @JvmStatic
    suspend fun SettingsDataStore.hasWebLayers(): Boolean {
        val box: BoxQuery<WebLayerConfig> = StreamerUtils.boxStore.boxFor(WebLayerConfig::class.java)
        val ids = LinkedHashSet<Long>()
        val iterator = StreamMode.values().iterator()
        while (iterator.hasNext()) {
            ids.addAll(PreviewOverlayPrefs.getWidgetIds(this, box, iterator.next()))
        }
        return ids.isNotEmpty()
    }
    /**
     * The key an image layer's row of the reorderable layer list is kept under: the layer's uuid, else its id
     * (inferred: the one stable, unique value of a layer; ImageLayerComposable2 is its caller).
     */
    @JvmStatic
    fun layerKey(config: com.dorsara.streamer.entity.ImageLayerConfig): String = config.uuid ?: config.id.toString()

    /** A byte count as the storage rows show it (free and total space, cache sizes), e.g. 1536 gives "1.5 KB". */
    @JvmStatic
    fun formatBytes(bytes: Long): String = formatFileSize(bytes)

    /**
     * The public folder recordings go to below Android 10: the app's folder in the shared DCIM folder (the API 29+
     * summary of the recording settings, ComposableBlock2, names the same DCIM sub-folder). Null when there is no shared storage.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getPublicRecordDir(): java.io.File? =
        android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM)
            ?.let { java.io.File(it, "LarixBroadcaster") }

    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
     * userScrollEnabled, overscrollEffect, content) as the Java screens call it (ComposableBlock2 kind 6), handing on
     * to LazyListView.f; changed and defaults are in the served slot order.
     */
    @JvmStatic
    fun lazyColumn(
        modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.lazy.LazyListState,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?,
        horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, userScrollEnabled: Boolean,
        overscrollEffect: androidx.compose.foundation.OverscrollEffect?, content: Function1<*, *>,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
    ) = unnamed.layereditor.LazyListView.f(
        modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
        overscrollEffect, content, composer, changed, defaults
    )

    /** Whether the layer is a text layer whose template shows GPS values (QuickSettingsPanel.isGpsOverlay). */
    @JvmStatic
    fun hasGpsPlaceholder(config: com.dorsara.streamer.entity.ImageLayerConfig): Boolean =
        QuickSettingsPanel.isGpsOverlay(config)
}
