// View model of the layer editor (image and web layers): the edited layer as SceneSourceState, the field updates of
// its forms, and loading/saving the layer entity (ImageLayerConfig / WebLayerConfig) in the app's ObjectBox store.
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.WebLayerConfig
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import unnamed.mischelpers.InvalidUriMessage
import unnamed.mischelpers.NoHostMessage
import unnamed.mischelpers.NoSchemeMessage
import unnamed.mischelpers.NoUriMessage
import unnamed.mischelpers.UnsupportedSchemeMessage
import java.net.URI

/**
 * Inferred from its callers (LayerEditorComposable's image layer form, ContentLambda's web layer form,
 * BroadcastUiHelpers' position editor, ComposeLambda2): the forms read the layer's [state] (the web form its
 * [webState] view) and each field hands its new value to one update method; [load] fills the form from a stored
 * layer and [save] writes it back. Web sizes: with webSizeRelative width/height are shares of the frame (0..1),
 * stored as percent; otherwise pixels. The display position is one of five presets or custom (index 5).
 */
class CropViewModel(context: Context) : BaseViewModel<SceneSourceState, CropViewModel.Edit>(context) {

    /** One edit of the layer, queued like the other view models' events. */
    fun interface Edit {
        fun apply(state: SceneSourceState): SceneSourceState
    }

    /** The web layer form's view of the layer. */
    val webState: StateFlow<WebLayerState> =
        state.map { toWebState(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, toWebState(state.value))

    /** A new record: id -1, relative web size, web scale 100 %, centred (the state's own defaults). */
    override fun createInitialState(): SceneSourceState =
        SceneSourceState(false, -1L, "", 0, "", false, null, true, 0, 1f, 0.5f, 0.5f, CENTER, 0, false, 0,
            null, null, null, null, true, null, null, null, 100, 2 or 128)

    override suspend fun handleAction(event: Edit) {
        state.update { event.apply(it) }
    }

    private fun edit(edit: Edit) = state.update { edit.apply(it) }

    private fun SceneSourceState.with(
        closeSelf: Boolean = this.closeSelf, newRecord: Boolean = this.newRecord,
        saveError: ProfileEntry = this.saveError, id: Long = this.id, name: String? = this.name,
        url: String? = this.url, urlError: ProfileEntry = this.urlError, zIndex: Int = this.zIndex,
        displaySize: Float = this.displaySize, displayPosX: Float = this.displayPosX,
        displayPosY: Float = this.displayPosY, displayPosIdx: Int = this.displayPosIdx,
        updateInterval: Int = this.updateInterval, updateIntervalOn: Boolean = this.updateIntervalOn,
        layerOrientation: Int = this.layerOrientation, webWidthPx: Float? = this.webWidthPx,
        webHeightPx: Float? = this.webHeightPx, webWidthRelative: Float? = this.webWidthRelative,
        webHeightRelative: Float? = this.webHeightRelative, webSizeRelative: Boolean = this.webSizeRelative,
        webCustomCss: String? = this.webCustomCss, webDrawOn: Int? = this.webDrawOn,
        webPlayMedia: Boolean? = this.webPlayMedia, webScaleInPercents: Int = this.webScaleInPercents,
        type: Int = this.type,
    ) = SceneSourceState(closeSelf, newRecord, saveError, askForDelete, askForDiscardChanges, fileTooLarge, isOverlay,
        id, name, type, url, localFile, urlError, cacheUrl, active, zIndex, displaySize, displayPosX, displayPosY,
        displayPosIdx, updateInterval, updateIntervalOn, layerOrientation, webWidthPx, webHeightPx, webWidthRelative,
        webHeightRelative, webSizeRelative, webCustomCss, webDrawOn, webPlayMedia, webScaleInPercents,
        loadOverlayError, loadedOverlay)

    // ---- Fields of both forms ----

    /** A new layer of [type] (0 a picture from a URL, 1 a text; the page's add menu). */
    fun newLayer(type: Int) = edit { it.with(type = type) }

    fun updateName(name: String) = edit { it.with(name = name) }

    fun updateUrl(url: String) = edit { it.with(url = url, urlError = urlMessage(url), saveError = EmptyProfileEntry) }

    fun updateLayerOrientation(orientation: Int) = edit { it.with(layerOrientation = orientation) }

    /** The z-order field's text as typed; text that is no number leaves the z-order as it was. */
    fun updateZOrder(text: String) {
        val zOrder = text.trim().toIntOrNull() ?: return
        edit { it.with(zIndex = zOrder) }
    }

    // ---- Image layer fields (LayerEditorComposable's form through LayerSetupItem) ----

    fun setUpdateIntervalOn(on: Boolean) = edit { it.with(updateIntervalOn = on) }

    /** The refresh interval from the form's number field (it hands on the number; an empty field is 0). */
    fun updateInterval(interval: Int) = edit { it.with(updateInterval = interval) }

    /** The z-order from the image layer form's number field (it hands on the number, unlike the web form's text). */
    fun updateZIndex(zIndex: Int) = edit { it.with(zIndex = zIndex) }

    /** The layer's scale as a share of the frame (the form's slider runs 0..1). */
    fun updateDisplaySize(size: Float) = edit { it.with(displaySize = size) }

    /** The text layer's markup (the state's cacheUrl field, which the form shows for layer type 1). */
    fun updateText(text: String) = edit {
        SceneSourceState.copy(it, false, null, false, false, false, false, 0L, null, 0, null, null, text, 0, 0f, 0f, 0f,
            0, 0, false, 0, null, null, null, null, false, null, null, null, 0, null, null, 8192.inv(), 3)
    }

    // ---- Position (the position editor: a preset index, or custom x/y in 0..1) ----

    fun updatePosition(index: Int) = edit {
        if (index in PRESETS.indices) {
            it.with(displayPosIdx = index, displayPosX = PRESETS[index].first, displayPosY = PRESETS[index].second)
        } else {
            it.with(displayPosIdx = CUSTOM)
        }
    }

    fun updatePosX(x: Float) = edit { it.with(displayPosIdx = CUSTOM, displayPosX = x) }

    fun updatePosY(y: Float) = edit { it.with(displayPosIdx = CUSTOM, displayPosY = y) }

    // ---- Web layer fields ----

    fun updateCustomCode(code: String) = edit { it.with(webCustomCss = code) }

    fun updateWebDrawIndex(index: Int) = edit { it.with(webDrawOn = index) }

    fun setRelativeSize(relative: Boolean) = edit { it.with(webSizeRelative = relative) }

    fun updateWidthPercent(share: Float) = edit { it.with(webWidthRelative = share) }

    fun updateHeightPercent(share: Float) = edit { it.with(webHeightRelative = share) }

    /** The pixel width field's text as typed; text that is no number leaves the width as it was. */
    fun updateWidthPx(text: String) {
        val px = text.trim().toFloatOrNull() ?: return
        edit { it.with(webWidthPx = px) }
    }

    /** The pixel height field's text as typed; text that is no number leaves the height as it was. */
    fun updateHeightPx(text: String) {
        val px = text.trim().toFloatOrNull() ?: return
        edit { it.with(webHeightPx = px) }
    }

    /** The web page's scale in percent (the form's slider runs 1..251). */
    fun updateScale(percent: Float) = edit { it.with(webScaleInPercents = Math.round(percent)) }

    fun setPlayMedia(play: Boolean) = edit { it.with(webPlayMedia = play) }

    // ---- The preview's picture (LayerPreviewLambda body 0): pan and zoom of the loaded image ----

    /** The picture's pan in pixels. */
    @JvmField
    val imageOffset = mutableStateOf(Offset.Zero)

    /** The picture's zoom (1 = as loaded). */
    @JvmField
    val imageScale = mutableStateOf(1f)

    private var dragOrigin: Offset? = null

    /** A drag starts: its pan is kept, so that a cancelled drag goes back to it. */
    fun startImageDrag(point: Offset) {
        dragOrigin = imageOffset.value
    }

    fun dragImage(step: Offset) {
        imageOffset.value = imageOffset.value + step
    }

    fun endImageDrag() {
        dragOrigin = null
    }

    fun cancelImageDrag() {
        dragOrigin?.let { imageOffset.value = it }
        dragOrigin = null
    }

    /** A pinch: pans by [pan] and zooms by [zoom], kept between a quarter and four times. */
    fun transformImage(pan: Offset, zoom: Float) {
        imageOffset.value = imageOffset.value + pan
        imageScale.value = (imageScale.value * zoom).coerceIn(0.25f, 4f)
    }

    /** A double tap zooms to twice, or back to the loaded size when zoomed in. */
    fun toggleImageZoom(point: Offset) {
        imageScale.value = if (imageScale.value > 1f) 1f else 2f
    }

    /** A tap puts the picture back as loaded. */
    fun resetImage() {
        imageOffset.value = Offset.Zero
        imageScale.value = 1f
    }

    // ---- Store ----

    /** Fills the form from the stored layer [id]: a web layer when [web], else an image layer. */
    fun load(id: Long, web: Boolean) {
        val layer: ImageLayerConfig = if (web) {
            StreamerUtils.boxStore.boxFor(WebLayerConfig::class.java).get(id)
        } else {
            StreamerUtils.boxStore.boxFor(ImageLayerConfig::class.java).get(id)
        } ?: return
        val webLayer = layer as? WebLayerConfig
        val relative = webLayer?.isRelativeSize ?: true
        val preset = PRESETS.indexOf(layer.displayPosX to layer.displayPosY)
        state.value = SceneSourceState(false, false, EmptyProfileEntry, false, false, false, !web, layer.id,
            layer.name, layer.type, if (layer.type == TEXT) null else layer.url, false, EmptyProfileEntry,
            if (layer.type == TEXT) layer.url else layer.cacheUrl, layer.isActive, layer.zIndex,
            layer.displaySize, layer.displayPosX, layer.displayPosY, if (preset >= 0) preset else CUSTOM,
            layer.updateInterval, layer.updateInterval > 0, layer.orientation,
            if (webLayer != null && !relative) webLayer.width.toFloat() else null,
            if (webLayer != null && !relative) webLayer.height.toFloat() else null,
            if (webLayer != null && relative) webLayer.width / 100f else null,
            if (webLayer != null && relative) webLayer.height / 100f else null,
            relative, webLayer?.customCss, webLayer?.drawOn, webLayer?.isPlayMedia, webLayer?.scaleInPercent ?: 100,
            null, null)
    }

    /**
     * Writes the form into the stored layer (a new one for a new record); returns false and shows the URL's error
     * when the URL can't be used.
     */
    fun save(web: Boolean): Boolean {
        val form = state.value
        val urlError = if (!web && form.type == TEXT) EmptyProfileEntry else urlMessage(form.url ?: "")
        if (urlError != EmptyProfileEntry) {
            edit { it.with(urlError = urlError) }
            return false
        }
        val id = if (form.newRecord) 0L else form.id
        val layer: ImageLayerConfig
        if (web) {
            val box = StreamerUtils.boxStore.boxFor(WebLayerConfig::class.java)
            val webLayer = (if (id > 0L) box.get(id) else null) ?: WebLayerConfig()
            webLayer.customCss = form.webCustomCss
            webLayer.drawOn = form.webDrawOn ?: 0
            webLayer.isRelativeSize = form.webSizeRelative
            if (form.webSizeRelative) {
                webLayer.width = ((form.webWidthRelative ?: 1f) * 100).toInt()
                webLayer.height = ((form.webHeightRelative ?: 1f) * 100).toInt()
            } else {
                webLayer.width = (form.webWidthPx ?: 1280f).toInt()
                webLayer.height = (form.webHeightPx ?: 720f).toInt()
            }
            webLayer.scaleInPercent = form.webScaleInPercents
            webLayer.isPlayMedia = form.webPlayMedia ?: false
            layer = webLayer
        } else {
            val box = StreamerUtils.boxStore.boxFor(ImageLayerConfig::class.java)
            layer = (if (id > 0L) box.get(id) else null) ?: ImageLayerConfig()
        }
        if (layer.uuid == null) layer.uuid = java.util.UUID.randomUUID().toString()
        layer.name = form.name
        // A text layer keeps its markup (the form's cacheUrl field) where the service reads a text: the url.
        layer.url = if (!web && form.type == TEXT) form.cacheUrl else form.url
        if (!web) layer.type = form.type
        // Inferred: a new layer is shown (on air), as the page lists the shown layers (StreamerViewModel's visible).
        if (id == 0L) layer.isActive = true
        layer.zIndex = form.zIndex
        layer.displaySize = form.displaySize
        layer.displayPosX = form.displayPosX
        layer.displayPosY = form.displayPosY
        layer.updateInterval = if (form.updateIntervalOn) form.updateInterval else 0
        layer.orientation = form.layerOrientation
        val newId = if (web) {
            StreamerUtils.boxStore.boxFor(WebLayerConfig::class.java).put(layer as WebLayerConfig)
        } else {
            StreamerUtils.boxStore.boxFor(ImageLayerConfig::class.java).put(layer)
        }
        edit { it.with(id = newId, newRecord = false, saveError = EmptyProfileEntry) }
        // As the overlays page does after a delete or a reorder: the service's watcher reloads the running picture.
        emitSignal(LayerSignals.layersChanged, true)
        return true
    }

    private fun urlMessage(url: String): ProfileEntry {
        if (url.isBlank()) return NoUriMessage
        val uri = try {
            URI(url.trim())
        } catch (e: Exception) {
            return InvalidUriMessage(url)
        }
        val scheme = uri.scheme ?: return NoSchemeMessage
        if (!scheme.equals("http", true) && !scheme.equals("https", true)) return UnsupportedSchemeMessage(scheme)
        if (uri.host.isNullOrEmpty()) return NoHostMessage
        return EmptyProfileEntry
    }

    /** The URL check in the web form's terms (EmptyFilter while valid). */
    private fun urlValidation(url: String): CodecProfileLabel = when (val message = urlMessage(url)) {
        EmptyProfileEntry -> EmptyFilter
        NoUriMessage -> NoUri
        NoSchemeMessage -> NoScheme
        NoHostMessage -> NoHost
        is UnsupportedSchemeMessage -> UnsupportedScheme(message.a.toString())
        else -> InvalidUri(url)
    }

    private fun toWebState(s: SceneSourceState): WebLayerState = WebLayerState(
        s.name ?: "", s.url ?: "", if (s.urlError == EmptyProfileEntry) EmptyFilter else urlValidation(s.url ?: ""),
        if (s.saveError == EmptyProfileEntry) EmptyFilter else urlValidation(s.url ?: ""),
        s.webCustomCss ?: "", s.webDrawOn, s.layerOrientation, s.zIndex, s.webSizeRelative, s.webWidthRelative,
        s.webHeightRelative, s.webWidthPx, s.webHeightPx, s.webScaleInPercents.toFloat(), s.webPlayMedia,
    )

    companion object {
        /** The image layer type of a text (its markup is drawn); 0 is a picture from a URL. */
        const val TEXT = 1

        /** Index of the centre preset in the position editor's list. */
        const val CENTER = 2

        /** Index of the custom position (the last in the position editor's list). */
        const val CUSTOM = 5

        /** The preset positions' x/y, in the position editor's order: top left, top right, centre, bottom left, bottom right. */
        private val PRESETS = listOf(0f to 0f, 1f to 0f, 0.5f to 0.5f, 0f to 1f, 1f to 1f)
    }
}
