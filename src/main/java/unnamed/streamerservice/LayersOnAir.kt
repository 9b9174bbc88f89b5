// The layers on air: the quick settings' layer switches, the image layers' pictures and drawn texts on the video, and
// the reload that a layer change in the settings asks for.
package unnamed.streamerservice

import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.dorsara.streamer.StreamerService
import com.dorsara.streamer.entity.ImageLayerConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ActionBase
import unnamed.ImageOverlay
import unnamed.LayerDisabledEvent
import unnamed.LayerEnabledEvent
import unnamed.LayerSignals
import unnamed.LoadedBitmap
import unnamed.ReloadDoneEvent
import unnamed.StreamerCoroutine
import unnamed.StreamerUtils
import unnamed.ToggleLayerAction
import unnamed.ToggleWebLayerAction

/**
 * A layer switch (LayerEnabledEvent / LayerDisabledEvent): inferred, the layer's set in the current mode (web or image
 * layers, by the event's kind) is toggled only when the layer is not yet in the state chosen, so the toggles' MAIN/MUTED
 * mirroring and the web layers' limit stay in force.
 */
suspend fun StreamerService.switchLayer(event: ActionBase) {
    val on = event is LayerEnabledEvent
    val id = if (event is LayerEnabledEvent) event.id else (event as LayerDisabledEvent).id
    val web = if (event is LayerEnabledEvent) event.web else (event as LayerDisabledEvent).web
    val layers = (if (web) activeSessions else mainPinnedStreams)[uiStateFlow.value.mode] ?: return
    if (layers.contains(id) != on) {
        handleEvent(if (web) ToggleWebLayerAction(id) else ToggleLayerAction(id))
    }
}

/** A text layer CacheOwner drew: one on the video already takes its new picture in place (StreamerCoroutine kind 7). */
fun StreamerService.onLayersChanged(layer: LoadedBitmap) {
    val placed = synchronized(layerList) { layerList.put(layer.layerId, layer) != null }
    if (placed) launch(StreamerCoroutine(this, layer, null, 7.toByte())) else refreshLayers()
}

/** A text layer whose text came out empty leaves the video. */
fun StreamerService.refreshLayers(removed: LoadedBitmap) {
    synchronized(layerList) { layerList.remove(removed.layerId) }
    refreshLayers()
}

/**
 * The mode's image layers on the video (updateMediaSources): the drawn texts of layers no longer among them leave it,
 * with their last text, so that they are drawn again when they come back; the pictures (type 0, from the file the
 * layer editor cached) go on as the video's trackers (StreamerCoroutine kind 6). Inferred: an image layer has no
 * drawOn of its own, so it is drawn on both passes and for both facings.
 */
fun StreamerService.placeImageLayers(ids: Collection<Long>) {
    val box = StreamerUtils.boxStore.boxFor(ImageLayerConfig::class.java)
    val configs = box.get(ids.toLongArray().asIterable()).filterNotNull()
    val keys = configs.map { it.uuid ?: it.id.toString() }.toSet()
    val gone = synchronized(layerList) { layerList.keys.filter { it !in keys } }
    for (key in gone) {
        synchronized(layerList) { layerList.remove(key) }
        sharedValues.remove(key)
    }
    if (gone.isNotEmpty()) refreshLayers()
    // the layers' ids beside their uuids (sources), as the screen's switches read them
    uiStateFlow.update { it.copy(activeLayers = configs.map { config -> config.id }.toSet()) }
    val pictures = configs.filter { it.type == 0 }.sortedBy { it.zIndex }.mapNotNull { config ->
        val bitmap = config.cacheUrl?.let { BitmapFactory.decodeFile(it) } ?: return@mapNotNull null
        ImageOverlay(bitmap, 0, config.displaySize, 1, config.displayPosX, config.displayPosY, 1 or 2 or 8 or 16,
            config.zIndex)
    }
    launch(StreamerCoroutine(this, pictures, null, 6.toByte()))
}

private val layerWatchers = java.util.WeakHashMap<StreamerService, Job>()

/**
 * Watches the settings' layers-changed signal (LayerSignals.layersChanged) while the service lives: a change asks the
 * screen to reload (reloadRequested), and its ReloadDoneEvent puts the changed layers on the picture.
 */
fun StreamerService.watchLayerChanges() = synchronized(layerWatchers) {
    if (layerWatchers[this]?.isActive != true) {
        layerWatchers[this] = lifecycleScope.launch {
            LayerSignals.layersChanged.collect { changed ->
                if (changed) uiStateFlow.update { it.copy(reloadRequested = true) }
            }
        }
    }
}

/**
 * ReloadDoneEvent (the screen reloaded): the request and the signal are cleared; with it and with LayerReloadEvent
 * (inferred: a layer's reload) the mode's layers go on the picture again as stored now.
 */
suspend fun StreamerService.reloadLayers(event: ActionBase) {
    if (event is ReloadDoneEvent) {
        uiStateFlow.update { it.copy(reloadRequested = false) }
        LayerSignals.layersChanged.value = false
    }
    applyLayers(uiStateFlow.value.mode)
    applyWebLayers(uiStateFlow.value.mode)
}
