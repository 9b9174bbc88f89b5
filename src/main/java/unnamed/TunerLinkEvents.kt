// The events of the licence-link and settings-link view model (StreamerViewModel2): prompts, a tuner link, its registration, a settings link and its import.
package unnamed

import android.content.Context
import android.net.Uri

/** The licence-notification prompt was answered: it is not shown again. */
object StreamStartEvent : ObjectEvent

/** The local-network prompt was answered: it is not shown again. */
object StreamStopEvent : ObjectEvent

/** A tuner (licence) link was opened; [uri] is null when there was none. */
class SourceSelectedEvent(@JvmField val uri: String?) : ObjectEvent

/** Register this device with the opened tuner link; [force] also stops remote control with the server on a retry. */
class CameraAccessEvent(@JvmField val context: Context, @JvmField val force: Boolean) : ObjectEvent

/** A settings link was opened; [uri] is null when there was none. */
class UriLoadedEvent(@JvmField val uri: Uri?) : ObjectEvent

/** Import the opened settings link for these cameras; [replaceExisting] replaces the current setup. */
class LayerListEvent(@JvmField val layerList: List<CameraInfo>, @JvmField val replaceExisting: Boolean) : ObjectEvent

/** The remote-control dialogs were closed. */
object ResetEvent : ObjectEvent
