// The events of the layers editor (StreamerViewModel): toggling, loading, reordering, selecting and deleting layers.
package unnamed

import android.content.Context
import com.dorsara.streamer.entity.ImageLayerConfig

sealed class StreamerEvent

/** Turns the layer [id] on or off; [isWeb] says which table it is in. */
class LayerToggleEvent(@JvmField val id: Long, @JvmField val enabled: Boolean, @JvmField val isWeb: Boolean) : StreamerEvent()

/** The screen's context has arrived: it is kept and the image layers are loaded with it. */
class AppContextInit(@JvmField val context: Context) : StreamerEvent()

/** Saves the order of the edited list and leaves edit mode. */
object SaveOrderEvent : StreamerEvent()

/** Asks to delete one layer; the dialog shows [name]. */
class RequestDeleteEvent(@JvmField val id: Long, @JvmField val name: String?, @JvmField val isWeb: Boolean) : StreamerEvent()

/** The answer of the delete dialog. */
class ConfirmDeleteEvent(@JvmField val confirmed: Boolean) : StreamerEvent()

/** Turns off every active text layer that shows GPS values. */
object DisableGpsLayersEvent : StreamerEvent()

/** Shows or hides the dialog that says too many web layers are on. */
class SnapshotDialogEvent(@JvmField val visible: Boolean) : StreamerEvent()

/** Adds [layer] to the selection, or takes it out when it is in. */
class ToggleSelectionEvent(@JvmField val layer: ImageLayerConfig) : StreamerEvent()

object SelectAllEvent : StreamerEvent()

object ClearSelectionEvent : StreamerEvent()

/** Asks to delete the selected layers; the dialog names the one layer or counts them. */
object RequestDeleteSelectedEvent : StreamerEvent()

/** The answer of the delete-selected dialog. */
class ConfirmDeleteSelectedEvent(@JvmField val confirmed: Boolean) : StreamerEvent()

object DismissExitDialogEvent : StreamerEvent()

/** Leaves edit mode; without [force] an edit in progress asks first. */
class ExitEditModeEvent(@JvmField val force: Boolean) : StreamerEvent()

/** The screen has shown the refreshed list. */
object RefreshHandledEvent : StreamerEvent()
