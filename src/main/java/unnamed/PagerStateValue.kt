// The state of the layers editor (StreamerViewModel) and of its pages.
package unnamed

import com.dorsara.streamer.entity.ImageLayerConfig

data class PagerStateValue(
    /** Image and web layers, highest z-order first. */
    @JvmField val layers: List<ImageLayerConfig> = emptyList(),
    /** What the last image load reported, one entry a layer. */
    @JvmField val logs: List<LogEntry> = emptyList(),
    @JvmField val isEditMode: Boolean = false,
    /** Set when the list was saved or reloaded, until the screen reports it handled. */
    @JvmField val isRefreshing: Boolean = false,
    @JvmField val pendingDeleteId: Long? = null,
    @JvmField val pendingDeleteName: String? = null,
    @JvmField val pendingDeleteIsWeb: Boolean = false,
    @JvmField val isSnapshotDialogVisible: Boolean = false,
    @JvmField val selectedCount: Int = 0,
    @JvmField val selectedImage: List<Long> = emptyList(),
    @JvmField val selectedWeb: List<Long> = emptyList(),
    /** The delete-selected dialog's text; JsEmptyFilter while no dialog is up. */
    @JvmField val selectedLabel: CodecProfileLabel = JsEmptyFilter,
    @JvmField val showExitDialog: Boolean = false,
    @JvmField val isFeatureAvailable: Boolean = false,
    /** The overlays page shows the reorder screen (the menu's "Layers reorder") until it closes. */
    @JvmField val reordering: Boolean = false
) {
    /**
     * The names TabbedPageContent and the list read (inferred from their use: 0 shows the menu and the add buttons,
     * more shows the selection bar, whose "select all" shows while fewer than all the layers are selected): the
     * selected count and the layers.
     */
    @JvmField val currentPage: Int = selectedCount
    @JvmField val pages: List<Any?> = layers
}
