/*
 * View model that lays out overlay layers on the stream canvas. It reads image and web layer
 * configurations from their boxes and merges them by z-order in rebuildLayers. The result goes to
 * layerItems, with each layer's position and size packed into a CropRect. resolution and
 * aspectRatio hold the canvas size. createStreamer replaces the CacheOwner, which shares
 * outputCache with this model until onDispose.
 */
package unnamed

import android.content.Context
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.WebLayerConfig
import java.util.Collections
import java.util.UUID
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn
import unnamed.uihelpers.AppEnvironment
import unnamed.uihelpers.StreamerControllerBase as BaseViewModel
import unnamed.uihelpers.environment
import unnamed.uihelpers.StateFactory
import unnamed.uihelpers.emitValue
import unnamed.uihelpers.PixelSize
import unnamed.uihelpers.packed
import unnamed.uihelpers.CropRect
import unnamed.uihelpers.BitmapImage
import unnamed.uihelpers.LoadedBitmapHolder
import unnamed.uihelpers.layerId
import unnamed.uihelpers.pages
import unnamed.uihelpers.userAgentId
import unnamed.uihelpers.ScaleModes
import unnamed.uihelpers.ClampUtils
import unnamed.uihelpers.findIds
import unnamed.uihelpers.ScopeHelpers
import unnamed.uihelpers.DispatcherPool
import unnamed.uihelpers.CommonUtils
import unnamed.uihelpers.id
import unnamed.uihelpers.zOrder
import unnamed.uihelpers.fitMode
import unnamed.uihelpers.sizeFactor
import unnamed.uihelpers.alignX
import unnamed.uihelpers.alignY
import unnamed.uihelpers.ImageLayerFields
import unnamed.uihelpers.condition
import unnamed.uihelpers.positionX
import unnamed.uihelpers.positionY

class StreamerController(
    preview: OverlayPreview,
    environment: AppEnvironment
) : BaseViewModel(environment) {

    val imageLayerBox = StreamerUtils.boxStore.boxFor(ImageLayerConfig::class.java)

    val webLayerBox = StreamerUtils.boxStore.boxFor(WebLayerConfig::class.java)

    /**
     * Replaced in createStreamer after the previous owner is disposed, and released in onDispose.
     */
    var cacheOwner: CacheOwner? = null

    override fun onDispose() {
        cacheOwner?.dispose()
        cacheOwner = null
        // The same map instance is given to every CacheOwner, so clearing it here drops the
        // entries that owner stored.
        outputCache.clear()
    }

    val outputCache = Collections.synchronizedMap(mutableMapOf<Any, Any>())

    /**
     * Default used until updateResolution or createStreamer stores a loaded size.
     */
    val resolution = StateFactory.of(Size2(1280, 720))

    /**
     * rebuildLayers returns without changes until this field, imageLayerConfigs and canvasSize are
     * all non-null.
     */
    var webLayerConfigs: List<WebLayerConfig>? = null
    var imageLayerConfigs: List<LoadedBitmap>? = null
    var canvasSize: PixelSize? = null
    val layerItems = StateFactory.of<List<Any>>(emptyList())
    /**
     * Positions in the merged item list that hold an ImageItem.
     */
    val imageItems = mutableListOf<Int>()
    /**
     * Source-list index of each layer taken by the merge, in merge order. It also includes images
     * whose bounds came back null, so it can be longer than the item list.
     */
    val layerIndices = mutableListOf<Int>()
    /**
     * 16/9 matches the default 1280x720 resolution.
     */
    val aspectRatio = StateFactory.of(16f / 9f)
    val scaleFactor = StateFactory.of(1f)

    init {
        launch(StateCallback(this, null, 7))
        CommonUtils.launchJob(
            ScopeHelpers.modelScope(this),
            DispatcherPool.background,
            block = LayerLoadTask(this, null, 11)
        )
    }

    override fun createInitialState(): Any = PagerStateValue()

    override suspend fun handleAction(event: StreamerEvent) {
    }

    /**
     * x and y are offsets from the centred position. With a canvas width of 1280 and a layer width
     * of 280, positionX 0 gives -500, 0.5 gives 0 and 1 gives 500.
     */
    fun computeWebLayerBounds(config: WebLayerConfig): CropRect {
        val width = config.width.toFloat()
        val height = config.height.toFloat()
        val canvasSize = resolution.value
        val w = canvasSize.width.toFloat()
        val h = canvasSize.height.toFloat()
        val x = (config.positionX - .5f) * (w - width)
        val y = (config.positionY - .5f) * (h - height)
        // two floats packed into one long: first value in the high 32 bits, second in the low 32 bits
        val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        return CropRect(offset, size)
    }

    suspend fun updateResolution() {
        var canvasSize = LoadedBitmapHolder.load(environment)
        val orientation = LoadedBitmapHolder.orientationReader.read(environment)
        // Orientation "1" swaps the axes, so a 1280x720 size becomes 720x1280 and aspectRatio
        // becomes 0.5625.
        if (orientation == "1") {
            canvasSize = Size2(canvasSize.height, canvasSize.width)
        }
        resolution.value = canvasSize
        aspectRatio.value = (canvasSize.width.toDouble() / canvasSize.height).toFloat()
    }

    suspend fun createStreamer(context: Context) {
        val resolution = LoadedBitmapHolder.load(environment)
        // Unlike updateResolution, this stores the loaded size without the orientation swap and
        // leaves aspectRatio unchanged.
        this.resolution.emitValue(resolution)
        val query = ImageLayerFields.primary.condition()
        val loadedIds = imageLayerBox.query(query).build().findIds(0L).toSet()
        val createId = LayerCallback(this, 0)
        val removeId = LayerCallback(this, 1)
        // The old owner is disposed before it is replaced, so only one is ever live.
        cacheOwner?.dispose()
        cacheOwner = CacheOwner(
            context,
            null,
            ValueFactory(15),
            createId,
            removeId,
            outputCache,
            loadedIds,
        )
    }

    fun rebuildLayers() {

        val imageConfigs = imageLayerConfigs ?: return
        val webConfigs = webLayerConfigs ?: return
        canvasSize ?: return

        val items = mutableListOf<Any>()

        imageItems.clear()
        layerIndices.clear()
        var imgIdx = 0
        var webIdx = 0
        // merge both lists; a web layer goes first when the image's z-order is not below it
        while (true) {
            // When neither flag is set, both lists are exhausted.
            val addImage: Boolean
            val addWeb: Boolean
            if (imgIdx < imageConfigs.size) {
                if (webIdx >= webConfigs.size) {
                    addImage = true
                    addWeb = false
                } else if (imageConfigs[imgIdx].zOrder >= webConfigs[webIdx].zOrder) {
                    addImage = false
                    addWeb = true
                } else {
                    addImage = true
                    addWeb = false
                }
            } else {
                addImage = false
                addWeb = webIdx < webConfigs.size
            }
            if (addImage) {
                val layer = imageConfigs[imgIdx]
                // The index is recorded and advanced even if the image is dropped below for having
                // no bounds.
                layerIndices += imgIdx++
                val cropRect = computeImageBounds(layer)
                if (cropRect != null) {
                    val id = layer.id
                    val layerIndex = layer.zOrder
                    val cropRectState = StateFactory.of(cropRect)
                    // computeImageBounds returns non-null only when layer.bitmap was non-null.
                    val bitmapHolderState = StateFactory.of(BitmapImage(layer.bitmap!!))
                    // The index is recorded before the add, so it is the new item's position.
                    imageItems += items.size
                    items += ImageItem(
                        id,
                        layerIndex,
                        cropRectState,
                        bitmapHolderState
                    )
                }
            }
            if (addWeb) {
                val config = webConfigs[webIdx]
                layerIndices += webIdx++
                val cropRect = computeWebLayerBounds(config)
                items += WidgetData(
                    config.layerId ?: UUID.randomUUID().toString(),
                    config.zOrder,
                    StateFactory.of(cropRect),
                    config.url,
                    config.width,
                    config.height,
                    config.pages,
                    config.userAgentId,
                )
            }
            if (!addWeb && !addImage) {
                break
            }
        }
        // Publishes a whole new list instead of mutating the previous one.
        this.layerItems.value = items
    }

    fun computeImageBounds(layer: LoadedBitmap): CropRect? {

        val canvasSize = canvasSize ?: return null
        // Width sits in the high 32 bits and height in the low 32 bits, the same packing used for
        // the offsets below.
        val w = Float.fromBits((canvasSize.packed shr 32).toInt())
        val h = Float.fromBits((canvasSize.packed and 0xffffffffL).toInt())
        val canvasSizeRatio = w / h

        val scale = layer.fitMode
        val margins = layer.sizeFactor

        // A fitMode of 0 is handled as 2.
        val realScale = if (scale == 0) {
            2
        } else {
            scale
        }

        val fullSize = realScale == 2

        val layerBitmap = layer.bitmap ?: return null
        val bitmapWidth = layerBitmap.width.toFloat()
        val bitmapHeight = layerBitmap.height.toFloat()
        val bitmapRatio = bitmapWidth / bitmapHeight

        // The bitmap is fitted to the canvas width or height. On a 1280x720 canvas, a 1000x1000
        // bitmap gives a base of 1280x1280 when fullSize is set (covering) and 720x720 when it is
        // not (contained).
        val (baseWidth, baseHeight) =
            if (canvasSizeRatio > bitmapRatio && fullSize || canvasSizeRatio < bitmapRatio && !fullSize) {
                Pair(w, w / bitmapRatio)
            } else {
                Pair(h * bitmapRatio, h)
            }

        val (allocateWidth, allocateHeight) = when (ScaleModes.ordinalOf(realScale)) {
            0, 1 -> Pair(baseWidth * margins, baseHeight * margins)
            // This case uses the bitmap's own pixel size scaled by sizeFactor instead of the
            // fitted base size.
            2 -> Pair(
                bitmapWidth * margins,
                bitmapHeight * margins,
            )

            else -> {
                // Any other ordinal yields no bounds, so rebuildLayers leaves the layer out.
                ClampUtils.reportUnexpected()
                return null
            }
        }

        val dx = w - allocateWidth
        val dy = h - allocateHeight

        val x = dx * layer.alignX
        // alignY is inverted. With dy = 560, alignY 1 gives y = 0 and alignY 0 gives y = 560,
        // while x = dx * alignX.
        val y = dy * (1f - layer.alignY)

        val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val size = (allocateWidth.toRawBits().toLong() shl 32) or (allocateHeight.toRawBits().toLong() and 0xffffffffL)
        return CropRect(offset, size)
    }

    /** Runs block in the view model's scope. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launchIn(block = block)
}
