// UI state of the settings share and import screen (StreamerControlViewModel): what is selected for the QR link, the link and its QR image, and the import dialog.
package unnamed

import android.graphics.Bitmap

data class ShareSettingsState(
    val connections: List<Any?>,
    val secondaryConnections: List<Any?>,
    val imageLayers: List<Any?>,
    val webLayers: List<Any?>,
    val qrCodeBitmap: Bitmap?,
    val streamerUri: String,
    val enabledFlags: List<Boolean>,
    val connectionIds: List<Long>,
    val secondaryConnectionIds: List<Long>,
    val imageLayerIds: List<Long>,
    val webLayerIds: List<Long>,
    val qrError: Boolean,
    val legacyLinkDetected: Boolean,
    val showImportDialog: Boolean,
    val importPreview: ConnectionSettings2,
    val showImportResult: Boolean,
    val importResult: ConnectionSettings2,
)
