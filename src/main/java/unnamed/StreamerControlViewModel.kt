/*
 * Holds the selections for a settings link and turns them into a URI and its QR code bitmap. The
 * selections are four on/off flags for camera, microphone, screen and overlay, plus lists of
 * chosen connection, secondary connection, image layer and web layer ids. Events arriving through
 * handleEvent change the flags or lists, publish copies into cacheState, then call renderQr, which
 * rebuilds the URI with buildUri and encodes it with encodeQrCode. The id lists are mutable fields
 * shared by the init loads and the event handlers, and loadIds refills them from the stored boxes.
 * Scanned URIs go through an import flow that previews, applies or dismisses settings in the same
 * state.
 */
package unnamed

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.dorsara.streamer.entity.Connection
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.WebLayerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.SettingsDataStore as CoroutineScope2 // the settings store (mq0, as its parameter name says)
import unnamed.ConnectionSettings2 as ConnectionSettings
import unnamed.ShareSettingsState as StreamerUiState
import unnamed.streamercontrolviewmodel.ConnectionMeta
import unnamed.streamercontrolviewmodel.SecondaryConnectionMeta
import unnamed.streamercontrolviewmodel.ImageLayerConfigMeta
import unnamed.streamercontrolviewmodel.WebLayerConfigMeta
import unnamed.streamercontrolviewmodel.EntityProperty
import unnamed.streamercontrolviewmodel.queryWhere
import unnamed.streamercontrolviewmodel.appendCamera
import unnamed.streamercontrolviewmodel.appendMicrophone
import unnamed.streamercontrolviewmodel.appendScreen
import unnamed.streamercontrolviewmodel.appendOverlay
import unnamed.streamercontrolviewmodel.appendConnection
import unnamed.streamercontrolviewmodel.appendImage
import unnamed.streamercontrolviewmodel.appendWeb
import unnamed.streamercontrolviewmodel.parseConfig
import unnamed.streamercontrolviewmodel.parseLegacyUri
import unnamed.streamercontrolviewmodel.applyConfig
import unnamed.uihelpers.condition
import unnamed.uihelpers.findIds

/**
 * View model over the StreamerUiState alias with StreamEvent events; its state starts from
 * defaultState and changes only through handleEvent and the init loads.
 */
class StreamerControlViewModel(
    dispatcher: DispatcherProvider, mq: CoroutineScope2
) : ConfigApplier<StreamerUiState, StreamEvent>(mq) {

    /**
     * The four flags are published in this order as enabledFlags: camera, microphone, screen,
     * overlay. That matches the four-element list in defaultState.
     */
    var cameraEnabled = false
    var microphoneEnabled = false
    var screenEnabled = false
    var overlayEnabled = false

    /**
     * Filled only by CameraInfoBuilt when camera permission is granted, and read by appendCamera
     * and applyConfig.
     */
    val cameraIds = ArrayList<CameraInfo>()
    /**
     * Ids stay in selection order, because toggleId appends new ids at the end, and buildUri emits
     * them in that order.
     */
    val connectionIds = ArrayList<Long>()

    val secondaryConnectionIds = ArrayList<Long>()

    val imageLayerIds = ArrayList<Long>()
    val webLayerIds = ArrayList<Long>()

    /**
     * The same defaultState also fixes which import fields ImportDismissedEvent resets to empty
     * ConnectionSettings.
     */
    override fun getInitialState() = defaultState()

    /** The loads share the id lists, so they run one at a time. */
    private val loads = Dispatchers.IO.limitedParallelism(1)

    init {
        // The four loads run one at a time; only the connection load renders the QR, so the
        // other lists reach the URI at the next render.
        viewModelScope.launch(loads) {
            loadIds(connectionBox, connectionIds, ConnectionMeta.id)
            renderQr()
        }
        viewModelScope.launch(loads) {
            loadIds(secondaryConnectionBox, secondaryConnectionIds, SecondaryConnectionMeta.id)
        }
        viewModelScope.launch(loads) {
            loadIds(imageLayerBox, imageLayerIds, ImageLayerConfigMeta.id)
        }
        viewModelScope.launch(loads) {
            loadIds(webLayerBox, webLayerIds, WebLayerConfigMeta.id)
        }
    }

    /**
     * streamerUri is published before encoding, so the text URI still shows when encoding fails.
     * On a WriterException the bitmap stays null, which clears any earlier QR image, and qrError
     * stays true until ImportDismissedEvent resets it.
     */
    private suspend fun renderQr() {
        var bitmap: Bitmap? = null
        try {
            val url = buildUri().toString()
            Log.d(url)
            cacheState.update { it.copy(streamerUri = url) }
            bitmap = encodeQrCode(url)
        } catch (e: WriterException) {
            Log.e(e.localizedMessage)
            cacheState.update { it.copy(qrError = true) }
        }
        cacheState.update { it.copy(qrCodeBitmap = bitmap) }
    }

    /**
     * Publishes only the flags, since a toggle leaves the id lists unchanged, then re-renders the
     * QR.
     */
    private suspend fun updateToggleState() {
        cacheState.update {
            it.copy(
                enabledFlags = listOf(cameraEnabled, microphoneEnabled, screenEnabled, overlayEnabled),
            )
        }
        renderQr()
    }

    /**
     * Publishes the flags and copies of all four id lists. The copies keep the published state
     * from sharing the mutable ArrayLists that later events change.
     */
    private suspend fun updateFlagsState() {
        cacheState.update {
            it.copy(
                enabledFlags = listOf(cameraEnabled, microphoneEnabled, screenEnabled, overlayEnabled),
                connectionIds = connectionIds.toList(),
                secondaryConnectionIds = secondaryConnectionIds.toList(),
                imageLayerIds = imageLayerIds.toList(),
                webLayerIds = webLayerIds.toList(),
            )
        }
        renderQr()
    }

    /**
     * The URI always starts with the fixed scheme, authority and v1 path. Parameters follow in a
     * fixed order: enabled flag sections first, then connections, secondary connections, image
     * layers and web layers, each in list order.
     */
    private suspend fun buildUri(): Uri {
        val builder = Uri.Builder()
        builder.scheme("larix")
        builder.authority("set")
        builder.appendPath("v1")
        if (cameraEnabled) {
            appendCamera(appScope, cameraIds, builder, null)
        }
        if (microphoneEnabled) {
            appendMicrophone(appScope, builder, null)
        }
        if (screenEnabled) {
            appendScreen(appScope, builder, null)
        }
        if (overlayEnabled) {
            appendOverlay(appScope, builder, null)
        }
        // Each id is read back from its box at render time, so edits to a stored connection show
        // up in the next URI without reselecting it.
        connectionIds.forEach {
            (connectionBox.get(it) as Connection).appendConnection(builder)
        }
        secondaryConnectionIds.forEach {
            (secondaryConnectionBox.get(it) as Connection).appendConnection(builder)
        }
        if (imageLayerIds.isNotEmpty()) {
            imageLayerIds.forEach {
                (imageLayerBox.get(it) as ImageLayerConfig).appendImage(builder)
            }
        }
        webLayerIds.forEach {
            (webLayerBox.get(it) as WebLayerConfig).appendWeb(builder)
        }
        return builder.build()
    }

    override suspend fun handleEvent(event: StreamEvent) {
        when (event) {
            is CameraInfoBuilt -> {
                val context = event.context
                // Without camera permission the previous cameraIds are kept, which means empty
                // before the first grant. The state is still republished either way.
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    cameraIds.clear()
                    cameraIds.addAll(listCameras(context))
                }
                updateFlagsState()
            }

            is InitSelectionEvent -> {
                // Reloads every list and clears every flag, returning the selection to its start
                // while keeping cameraIds.
                loadIds(connectionBox, connectionIds, ConnectionMeta.id)
                loadIds(secondaryConnectionBox, secondaryConnectionIds, SecondaryConnectionMeta.id)
                loadIds(imageLayerBox, imageLayerIds, ImageLayerConfigMeta.id)
                loadIds(webLayerBox, webLayerIds, WebLayerConfigMeta.id)
                cameraEnabled = false
                microphoneEnabled = false
                screenEnabled = false
                overlayEnabled = false
                updateFlagsState()
            }

            is CameraToggledEvent -> {
                cameraEnabled = !cameraEnabled
                updateToggleState()
            }

            is MicToggledEvent -> {
                microphoneEnabled = !microphoneEnabled
                updateToggleState()
            }

            is ScreenToggledEvent -> {
                screenEnabled = !screenEnabled
                updateToggleState()
            }

            is OverlayToggledEvent -> {
                overlayEnabled = !overlayEnabled
                updateToggleState()
            }

            is ToggleAllEvent -> {
                // Only when all four flags are on are they all turned off. Any other mix turns all
                // of them on; for example, camera on and the rest off becomes all on.
                if (cameraEnabled && microphoneEnabled && screenEnabled && overlayEnabled) {
                    cameraEnabled = false
                    microphoneEnabled = false
                    screenEnabled = false
                    overlayEnabled = false
                } else {
                    cameraEnabled = true
                    microphoneEnabled = true
                    screenEnabled = true
                    overlayEnabled = true
                }
                updateToggleState()
            }

            is ConnectionToggledEvent -> {
                toggleId(event.id, connectionIds) { ids -> cacheState.update { it.copy(connectionIds = ids) } }
            }

            is ConnectionsRefreshEvent -> {
                refreshIds(connectionBox, connectionIds) { ids -> cacheState.update { it.copy(connectionIds = ids) } }
            }

            is SecondaryConnectionToggledEvent -> {
                toggleId(event.id, secondaryConnectionIds) { ids ->
                    cacheState.update { it.copy(secondaryConnectionIds = ids) }
                }
            }

            is SecondaryConnectionsRefreshEvent -> {
                refreshIds(secondaryConnectionBox, secondaryConnectionIds) { ids ->
                    cacheState.update { it.copy(secondaryConnectionIds = ids) }
                }
            }

            is ImageLayerToggledEvent -> {
                toggleId(event.id, imageLayerIds) { ids -> cacheState.update { it.copy(imageLayerIds = ids) } }
            }

            is ImageLayersRefreshEvent -> {
                refreshIds(imageLayerBox, imageLayerIds) { ids -> cacheState.update { it.copy(imageLayerIds = ids) } }
            }

            is WebLayerToggledEvent -> {
                toggleId(event.id, webLayerIds) { ids -> cacheState.update { it.copy(webLayerIds = ids) } }
            }

            is WebLayersRefreshEvent -> {
                refreshIds(webLayerBox, webLayerIds) { ids -> cacheState.update { it.copy(webLayerIds = ids) } }
            }

            is UriScannedEvent -> {
                Log.d(event.uri)
                // Reset to an empty object at the start of each scan.
                importedConfig = JSONObject()
                val uri = Uri.parse(event.uri)
                // A settings URI either opens the import dialog with a non-empty preview or, on a
                // JSONException, is only logged. The return after it skips the legacy check in
                // both cases.
                if (isSettingsUri(uri)) {
                    try {
                        val settings = parseConfig(uri)
                        if (!settings.isEmpty()) {
                            cacheState.update { it.copy(showImportDialog = true, importPreview = settings) }
                        }
                    } catch (e: JSONException) {
                        Log.e(e.localizedMessage)
                    }
                    return
                }
                // Only reached for non-settings URIs. A non-empty parsed value just raises
                // legacyLinkDetected, and nothing is imported.
                if (parseLegacyUri(uri).value.length > 0) {
                    cacheState.update { it.copy(legacyLinkDetected = true) }
                }
            }

            is ApplyImportEvent -> {
                // The camera list is passed so imported camera settings can be matched against the
                // cameras found by CameraInfoBuilt. The dialog then closes and the result view
                // opens.
                val result = applyConfig(importedConfig, cameraIds, event.confirmed)
                cacheState.update {
                    it.copy(showImportDialog = false, showImportResult = true, importResult = result)
                }
            }

            is ImportDismissedEvent -> {
                // Clears every import and error flag, together with importedConfig, so the next
                // scan starts from empty previews and results.
                cacheState.update {
                    it.copy(
                        qrError = false,
                        legacyLinkDetected = false,
                        showImportDialog = false,
                        importPreview = ConnectionSettings(),
                        showImportResult = false,
                        importResult = ConnectionSettings(),
                    )
                }
                importedConfig = JSONObject()
            }
        }
    }

    /**
     * removeIf returns true when the id was present, so the call acts as a toggle. For example,
     * [3, 7] toggling 7 gives [3], and then toggling 5 gives [3, 5].
     */
    private suspend fun toggleId(id: Long, ids: ArrayList<Long>, callback: (List<Long>) -> Unit) {
        if (!ids.removeIf { it == id }) ids.add(id)
        callback(ids.toList())
        renderQr()
    }

    // Selects every stored id unless all of them are already selected, in which case the selection is cleared.
    private suspend fun refreshIds(
        box: BoxQuery<*>, ids: ArrayList<Long>, callback: (List<Long>) -> Unit,
    ) {
        // The size is captured before clearing, and "all selected" is judged by count alone. For
        // example, with 4 stored entries, 4 selected clears the list while 2 selected fills it
        // with all 4 ids.
        val size = ids.size.toLong()
        ids.clear()
        if (size != box.count(0L)) {
            ids.addAll(box.query().build().findIds(0L).toList())
        }
        callback(ids.toList())
        renderQr()
    }

    companion object {
        /**
         * Fills the list in place rather than replacing it, so the fields keep the same ArrayList
         * objects. Only ids of entries matching property's condition are kept.
         */
        fun loadIds(box: BoxQuery<*>, ids: ArrayList<Long>, property: EntityProperty) {
            ids.clear()
            ids.addAll(box.queryWhere(property.condition()).build().findIds(0L).toList())
        }

        fun defaultState() = StreamerUiState(
            connections = emptyList(),
            secondaryConnections = emptyList(),
            imageLayers = emptyList(),
            webLayers = emptyList(),
            qrCodeBitmap = null,
            streamerUri = "",
            enabledFlags = listOf(false, false, false, false),
            connectionIds = emptyList(),
            secondaryConnectionIds = emptyList(),
            imageLayerIds = emptyList(),
            webLayerIds = emptyList(),
            qrError = false,
            legacyLinkDetected = false,
            showImportDialog = false,
            importPreview = ConnectionSettings(),
            showImportResult = false,
            importResult = ConnectionSettings(),
        )

        /**
         * Throws WriterException when the contents cannot be encoded, which renderQr catches to
         * set qrError.
         */
        @Throws(WriterException::class)
        fun encodeQrCode(contents: String): Bitmap {
            val matrix = QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, 800, 800)
            // The width and height are read back from the matrix rather than assumed to be 800, so
            // the pixel array always matches the encoded size.
            val width = matrix.width
            val height = matrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // The pixels are stored row by row. For example, with width 800, module (x=3,
                    // y=2) goes to index 2*800+3 = 1603; set modules become black and the rest
                    // white.
                    pixels[y * width + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The stride equals the width, so each row of the array maps straight onto one bitmap
            // row.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        }
    }
}
