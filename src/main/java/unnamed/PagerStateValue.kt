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
    @JvmField val currentPage: Int = 0,
    @JvmField val pages: List<Any?> = emptyList()
)
