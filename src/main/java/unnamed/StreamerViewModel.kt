/*
 * Keeps the state of a screen listing image and web layers, which are stored in two object boxes,
 * and applies each StreamerEvent to it. Events reach handleEvent through handleAction. Each branch
 * changes PagerStateValue through stateHolder.update, writes to the boxes, or does both. Deleting
 * takes two steps: a request event stores what to delete or a label for it, and a confirm event
 * acts on that stored data. An ImageLoader created on AppContextInit reports per-item results
 * through the listener methods, which buffer them in logs until onCompleted publishes them.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap

import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.WebLayerConfig

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.NoSuchElementException

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope

import unnamed.uihelpers.ImageLayerColumns
import unnamed.uihelpers.WebLayerColumns

class StreamerViewModel(savedState: SavedState, context: Context) :
    BaseViewModel<PagerStateValue, StreamerEvent>(context), ImageLoaderListener {
    val imageLayers = StreamerUtils.boxStore.boxFor(ImageLayerConfig::class.java)
    val webLayers = StreamerUtils.boxStore.boxFor(WebLayerConfig::class.java)
    /**
     * Set when AppContextInit arrives. onDispose cancels it, and stop clears its listener.
     */
    var session: ImageLoader? = null
    /**
     * Passed to ImageLoader as its bitmap cache. The synchronized wrapper locks each single call,
     * and onDispose empties the map.
     */
    val cache: MutableMap<Long, Bitmap> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * Buffer of loader results. onItemFailed and onItemLoaded fill it, and onCompleted copies it
     * into the state and then clears it.
     */
    val logs: ArrayList<LogEntry> = ArrayList()

    init {
        // Startup loading is launched on IoDispatcher2 in this view model's scope before
        // InitAction is enqueued.
        Painter.scopeOf(this).launchScoped(
            context = IoDispatcher2,
            block = StartupLoadBlock(this, null, 12)
        )
        enqueue(InitAction(this, null, 8))
    }

    fun resetState() {
        // Empties only the published logs; the logs buffer field is left unchanged.
        stateHolder.update {
            it.copy(logs = emptyList())
        }
    }

    suspend fun handleEvent(event: StreamerEvent?) {
        if (event == null) {
            CoroutineUtils.noWhenBranchMatched()
        } else if (event is LayerToggleEvent) {
            if (event.isWeb) {
                // With five or more web layers active, enabling another posts the dialog and the
                // toggle is not applied. Disabling is always applied.
                if (event.enabled && webLayers.query(WebLayerColumns.active.isTrue()).a().count() >= 5L) {
                    post(SnapshotDialogEvent(true))
                } else {
                    // Requires a row with event.id to exist, since the result is cast to a
                    // non-null config. The changed config is written back, and PutResults.verify
                    // checks the put result.
                    val config = webLayers.get(event.id) as WebLayerConfig
                    config.setActive(event.enabled)
                    PutResults.verify(webLayers.put(config))
                }
            } else {
                // Image layers have no active-count limit, so the toggle is always applied.
                val config = imageLayers.get(event.id) as ImageLayerConfig
                config.setActive(event.enabled)
                PutResults.verify(imageLayers.put(config))
            }
        } else if (event is AppContextInit) {
            val loader = ImageLoader(event.context, bitmapCache = cache, listener = this)
            // Stored before the load is launched so that onDispose and stop can reach the loader.
            // The shared cache and this listener tie its results back to this view model.
            session = loader
            Painter.scopeOf(this).launchScoped(
                context = IoDispatcher2,
                block = CacheLoadBlock(loader, this, null, 3)
            )
        } else if (event is SaveOrderEvent) {
            // renumberLayers returns early unless isEditMode is true, so it must run before the
            // next update switches edit mode off.
            renumberLayers()
            stateHolder.update {
                it.copy(isEditMode = false, isRefreshing = true)
            }
        } else if (event is RequestDeleteEvent) {
            stateHolder.update {
                it.copy(
                    pendingDeleteId = event.id,
                    pendingDeleteName = event.name,
                    pendingDeleteIsWeb = event.isWeb
                )
            }
        } else if (event is ConfirmDeleteEvent) {
            // Does nothing without a pending id. The update clears the id and name but keeps
            // pendingDeleteIsWeb, which the later reads use to pick the table and the files to
            // delete. A cancel only clears the pending id and name.
            state.value.pendingDeleteId?.let { id ->
                stateHolder.update {
                    it.copy(pendingDeleteId = null, pendingDeleteName = null)
                }
                if (event.confirmed) {
                    if (state.value.pendingDeleteIsWeb) {
                        webLayers.remove(id)
                    } else {
                        imageLayers.remove(id)
                    }
                    PreviewOverlayPrefs.deleteFiles(context, id, state.value.pendingDeleteIsWeb)
                    emitSignal(LayerSignals.layersChanged, true)
                }
            }
        } else if (event is DisableGpsLayersEvent) {
            val activeCondition = ImageLayerColumns.active.isTrue()
            val textColumn = ImageLayerColumns.text
            // Nests the active condition with text-contains checks for "<%" and "gps_". Only image
            // layers are queried; web layers are not touched.
            val templateCondition = CombinedCondition(activeCondition, textColumn.contains("<%"), 0)
            val layers = imageLayers.query(
                CombinedCondition(templateCondition, textColumn.contains("gps_"), 0)
            ).a().e()

            // All matches are switched off in memory and saved with one putAll. Nothing is written
            // when none match.
            if (layers.isNotEmpty()) {
                layers.forEach {
                    it.setActive(false)
                }
                imageLayers.putAll(layers)
            }
        } else if (event is SnapshotDialogEvent) {
            stateHolder.update {
                it.copy(isSnapshotDialogVisible = event.visible)
            }
        } else if (event is ToggleSelectionEvent) {
            // New lists are built, so the lists held in the state are never mutated. A layer that
            // is not a WebLayerConfig counts as an image layer. Example: with image [1, 2] and web
            // [5], toggling image 2 gives image [1] and selectedCount 2.
            stateHolder.update { current ->
                val layer = event.layer
                if (layer is WebLayerConfig) {
                    val selectedWeb = ArrayList<Long>()
                    selectedWeb.addAll(stateHolder.value.selectedWeb)
                    if (stateHolder.value.selectedWeb.contains(layer.id)) {
                        selectedWeb.remove(layer.id)
                    } else {
                        selectedWeb.add(layer.id)
                    }
                    current.copy(
                        selectedCount = stateHolder.value.selectedImage.size + selectedWeb.size,
                        selectedWeb = selectedWeb
                    )
                } else {
                    val selectedImage = ArrayList<Long>()
                    selectedImage.addAll(stateHolder.value.selectedImage)
                    if (stateHolder.value.selectedImage.contains(layer.id)) {
                        selectedImage.remove(layer.id)
                    } else {
                        selectedImage.add(layer.id)
                    }
                    current.copy(
                        selectedCount = stateHolder.value.selectedWeb.size + selectedImage.size,
                        selectedImage = selectedImage
                    )
                }
            }
        } else if (event is SelectAllEvent) {
            val selectedImage = ArrayList<Long>()
            val selectedWeb = ArrayList<Long>()

            // Selects every layer in the current list, split by type, so selectedCount equals
            // layers.size.
            stateHolder.value.layers.forEach {
                if (it is WebLayerConfig) {
                    selectedWeb.add(it.id)
                } else {
                    selectedImage.add(it.id)
                }
            }

            stateHolder.update {
                it.copy(
                    selectedCount = selectedWeb.size + selectedImage.size,
                    selectedImage = selectedImage,
                    selectedWeb = selectedWeb
                )
            }
        } else if (event is ClearSelectionEvent) {
            stateHolder.update {
                it.copy(
                    selectedCount = 0,
                    selectedImage = emptyList(),
                    selectedWeb = emptyList()
                )
            }
        } else if (event is RequestDeleteSelectedEvent) {
            try {
                stateHolder.update { current ->
                    val count = stateHolder.value.selectedImage.size + stateHolder.value.selectedWeb.size
                    current.copy(
                        selectedLabel = if (count == 1) {
                            if (stateHolder.value.selectedImage.isNotEmpty()) {
                                (imageLayers.get(state.value.selectedImage.first()) as ImageLayerConfig?)?.name
                            } else {
                                (webLayers.get(state.value.selectedWeb.first()) as WebLayerConfig?)?.name
                            }.let {
                                NamedDeleteLabel(TextFormat.displayName(it))
                            }
                        } else {
                            CountDeleteLabel(count)
                        }
                    )
                }
            } catch (e: NoSuchElementException) {
                // Selection emptied meanwhile: leave the state as it is
            }
        } else if (event is ConfirmDeleteSelectedEvent) {
            if (event.confirmed) {
                // The ids are read before the state is cleared, so the removal uses the selection
                // the user confirmed.
                val selectedImage = stateHolder.value.selectedImage
                val selectedWeb = stateHolder.value.selectedWeb

                stateHolder.update {
                    it.copy(
                        selectedCount = 0,
                        selectedImage = emptyList(),
                        selectedWeb = emptyList(),
                        selectedLabel = JsEmptyFilter
                    )
                }

                imageLayers.removeByIds(selectedImage)
                webLayers.removeByIds(selectedWeb)
            } else {
                // A cancel resets only the label and keeps the selection.
                stateHolder.update {
                    it.copy(selectedLabel = JsEmptyFilter)
                }
            }
        } else if (event is DismissExitDialogEvent) {
            stateHolder.update {
                it.copy(showExitDialog = false)
            }
        } else if (event is ExitEditModeEvent) {
            // Leaving edit mode without force opens the exit dialog instead. Force, or not being
            // in edit mode, skips the dialog.
            if (!event.force && stateHolder.value.isEditMode) {
                stateHolder.update {
                    it.copy(showExitDialog = true)
                }
            } else {
                // Read before the update, because the update sets isEditMode to false.
                val wasEditing = stateHolder.value.isEditMode
                stateHolder.update {
                    it.copy(
                        isEditMode = false,
                        showExitDialog = false,
                        isRefreshing = true
                    )
                }

                // Layers are reloaded only when editing actually ended. All rows of both tables
                // are taken (ordered by visible, descending), merged and sorted.
                if (wasEditing) {
                    val builder = imageLayers.queryBuilder()
                    builder.v(ImageLayerColumns.visible, 1)
                    val visibleImages = builder.a().e()

                    val builder1 = webLayers.queryBuilder()
                    builder1.v(WebLayerColumns.visible, 1)
                    val visibleWeb = builder1.a().e()

                    val allVisible = visibleImages + visibleWeb

                    stateHolder.update {
                        it.copy(layers = allVisible.sortedWith(LayerOrderComparator(14)))
                    }
                }
            }
        } else if (event is RefreshHandledEvent) {
            // Ends the refresh that SaveOrderEvent and ExitEditModeEvent start by setting
            // isRefreshing.
            stateHolder.update {
                it.copy(isRefreshing = false)
            }
        } else {
            CoroutineUtils.noWhenBranchMatched()
        }
    }

    suspend fun checkAvailability() {
        stateHolder.update {
            it.copy(isFeatureAvailable = SupportChecker.check(context))
        }
    }

    // Loads the layers of both tables into the state, highest z-order first
    suspend fun refreshState() {
        // Uses the same queries and LayerOrderComparator as the reload in ExitEditModeEvent, so
        // both paths give the same order.
        val images = imageLayers.queryBuilder()
        images.v(ImageLayerColumns.visible, 1)
        val web = webLayers.queryBuilder()
        web.v(WebLayerColumns.visible, 1)
        val layers = images.a().e() + web.a().e()
        stateHolder.update {
            it.copy(layers = layers.sortedWith(LayerOrderComparator(14)))
        }
    }

    // Assigns descending z-order by list position and saves the changed layers
    suspend fun renumberLayers() {
        // Only edit mode may renumber; outside it, the stored order is left alone.
        if (!state.value.isEditMode) {
            return
        }

        val list = state.value.layers
        var idx = 0
        val listImage = ArrayList<ImageLayerConfig>()
        val listWeb = ArrayList<WebLayerConfig>()
        val max = list.size

        for (layerConfig in list) {
            // Example: three layers get zOrder 3, 2 and 1 from first to last. Only layers whose
            // zOrder changes are collected, and the signal is emitted once per changed layer.
            val order = idx++
            val newOrder = max - order
            if (layerConfig.zOrder != newOrder) {
                layerConfig.zOrder = newOrder
                if (layerConfig is WebLayerConfig) {
                    listWeb += layerConfig
                } else {
                    listImage += layerConfig
                }

                emitSignal(LayerSignals.layersChanged, true)
            }
        }

        imageLayers.putAll(listImage)
        webLayers.putAll(listWeb)
    }

    override fun createInitialState(): PagerStateValue = PagerStateValue()

    override suspend fun handleAction(event: StreamerEvent) = handleEvent(event)

    override fun onItemFailed(name: String?, status: CodecProfileLabel?) {
        AppLog.warn()
        // A failure is logged only when a status is given. A null name is recorded as
        // "(Untitled)".
        status?.let {
            logs.add(LogEntry(name ?: "(Untitled)", it))
        }
    }

    override fun onItemLoaded(name: String?) {
        AppLog.debug()
        logs.add(LogEntry(name ?: "(Untitled)", LoadedLabel))
    }

    override fun onCompleted(loader: ImageLoader) {
        AppLog.debug()
        // The state gets a copy, so clearing the buffer afterwards leaves the published logs
        // intact and the next load starts with an empty buffer.
        stateHolder.update {
            it.copy(
                logs = logs.toList()
            )
        }
        logs.clear()
    }

    override fun onDispose() {
        // Pending loader work is cancelled and the reference dropped before the cached bitmaps are
        // cleared.
        session?.cancelPending()
        session = null

        cache.clear()
    }

    fun stop() {
        AppLog.info()
        // Clears the loader's listener and then launches CacheStopBlock on IoDispatcher2. The
        // session reference itself is kept.
        session?.listener = null
        Painter.scopeOf(this).launchScoped(
            context = IoDispatcher2,
            block = CacheStopBlock(this, null, 0)
        )
    }
}
