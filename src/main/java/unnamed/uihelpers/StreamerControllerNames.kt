// Names StreamerController.kt calls: its view-model base with its state and event types, the settings it reads,
// the states it keeps, and the served Compose geometry its layer bounds are packed in.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed.uihelpers

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsara.streamer.entity.WebLayerConfig
import io.objectbox.query.Query
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AppDataStore
import unnamed.CameraConfig
import unnamed.CoroutineUtils
import unnamed.Size2
import unnamed.StreamerEvent

/** The context the overlay controller is built with (the app's context). */
typealias AppEnvironment = Context

/** The app's view-model base with the controller's state (any value) and its events. */
typealias StreamerControllerBase = unnamed.BaseViewModel<Any, StreamerEvent>

/** The context a view model was built with. */
val unnamed.BaseViewModel<*, *>.environment: Context get() = context

// ---- States ----

/** The controller's observable values: a MutableStateFlow holding value. */
object StateFactory {
    @JvmStatic
    fun <T> of(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** Sets the flow's value (MutableStateFlow.emit). */
suspend fun <T> MutableStateFlow<T>.emitValue(value: T) = emit(value)

// ---- Geometry: positions and sizes packed as two floats, x or width in the high 32 bits ----

/** The canvas size layers are placed on. */
typealias PixelSize = Size

val Size.packed: Long get() = packedValue

/** A layer's bounds on the canvas. */
typealias CropRect = Rect

/** A layer's bounds from its packed top-left offset and packed size. */
fun CropRect(offset: Long, size: Long): Rect = Rect(Offset(offset), Size(size))

/** A decoded bitmap as a Compose image. */
fun BitmapImage(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()

// ---- Settings ----

/** The stream settings the overlay canvas follows. */
object LoadedBitmapHolder {
    /** The stream's width and height as stored (1280x720 when unset). */
    @JvmStatic
    suspend fun load(context: Context): Size2 = CameraConfig.readStreamSize(AppDataStore.of(context))

    /** Reads the stream's orientation setting ("0" landscape, "1" portrait). */
    @JvmField
    val orientationReader = OrientationReader()

    class OrientationReader {
        suspend fun read(context: Context): String = CameraConfig.videoOrientation.read(AppDataStore.of(context))
    }
}

// ---- Layers ----

/** A web layer's id (its uuid). */
val WebLayerConfig.layerId: String? get() = uuid

/** A web layer's custom CSS. */
val WebLayerConfig.pages: String? get() = customCss

/** A web layer's page scale in percent. */
val WebLayerConfig.userAgentId: Int get() = scaleInPercent

/** An image layer's fit mode (1 fit, 2 fill, 3 own size) as the ordinal of its case; -1 for any other value. */
object ScaleModes {
    @JvmStatic
    fun ordinalOf(mode: Int): Int = if (mode in 1..3) mode - 1 else -1
}

object ClampUtils {
    /** An unexpected case of a when: throws NoWhenBranchMatchedException. */
    @JvmStatic
    fun reportUnexpected() = CoroutineUtils.noWhenBranchMatched()
}

/** The ids of the query's results from offset on (no limit). */
fun <T> Query<T>.findIds(offset: Long): LongArray = findIds(offset, 0L)

// ---- Coroutines ----

object ScopeHelpers {
    @JvmStatic
    fun modelScope(model: ViewModel): CoroutineScope = model.viewModelScope
}

object DispatcherPool {
    /** Where layers are loaded from the store: the IO dispatcher. */
    @JvmField
    val background: CoroutineContext = Dispatchers.IO
}

object CommonUtils {
    @JvmStatic
    fun launchJob(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)
}

// ---- The loaded image layers, under the names the bounds code reads them by ----

val unnamed.LoadedBitmap.id: String get() = layerId

val unnamed.LoadedBitmap.zOrder: Int get() = spare

val unnamed.LoadedBitmap.fitMode: Int get() = scaleMode

val unnamed.LoadedBitmap.sizeFactor: Float get() = baseScale

val unnamed.LoadedBitmap.alignX: Float get() = offsetX

val unnamed.LoadedBitmap.alignY: Float get() = offsetY

/** The image layer columns the controller queries: the layers on air. */
object ImageLayerFields {
    @JvmField
    val primary: io.objectbox.Property<com.dorsara.streamer.entity.ImageLayerConfig> = unnamed.ImageLayerConfig_.active
}

/** Rows whose boolean property is true. */
fun <T> io.objectbox.Property<T>.condition(): io.objectbox.query.QueryCondition<T> = equal(true)
