// The events of the settings share and import screen (StreamerControlViewModel): source toggles, id selections, a scanned link and the import dialog.
package unnamed

import android.content.Context

abstract class StreamEvent

class CameraInfoBuilt(val context: Context) : StreamEvent()

object InitSelectionEvent : StreamEvent()

object CameraToggledEvent : StreamEvent()

object MicToggledEvent : StreamEvent()

object ScreenToggledEvent : StreamEvent()

object OverlayToggledEvent : StreamEvent()

object ToggleAllEvent : StreamEvent()

data class ConnectionToggledEvent(val id: Long) : StreamEvent()

object ConnectionsRefreshEvent : StreamEvent()

data class SecondaryConnectionToggledEvent(val id: Long) : StreamEvent()

object SecondaryConnectionsRefreshEvent : StreamEvent()

data class ImageLayerToggledEvent(val id: Long) : StreamEvent()

object ImageLayersRefreshEvent : StreamEvent()

/** Toggling a web layer is the ToggleWeb(id) event. */
typealias WebLayerToggledEvent = ToggleWebId

object WebLayersRefreshEvent : StreamEvent()

data class UriScannedEvent(val uri: String) : StreamEvent()

data class ApplyImportEvent(val confirmed: Boolean) : StreamEvent()

object ImportDismissedEvent : StreamEvent()
