// Served library types and small holders under the names UiHelpers.kt calls them; UiHelpers.kt imports each by name.
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, androidx.compose.runtime.InternalComposeApi::class)

package unnamed.uihelpers

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.WebLayerConfig
import io.objectbox.Property
import io.objectbox.query.QueryCondition
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.FusibleFlow
import unnamed.IceServerUploader
import unnamed.ImageLayerConfig_
import unnamed.SettingsDataStore
import unnamed.WebLayerConfig_

// ---- Compose runtime ----

typealias UiComposer = Composer

typealias VectorIcon = ImageVector

typealias DensityInfo = Density

/** Composer.shouldExecute with its two arguments in the order the decompiled calls pass them. */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.getDefaultsInvalid(): Boolean = defaultsInvalid

/** The restart block of a recompose scope; setting it registers the block with updateScope. */
var ScopeUpdateScope.updateBlock: ((Composer, Int) -> Unit)?
    get() = null
    set(block) {
        if (block != null) updateScope(block)
    }

/** The composer's empty-slot marker. */
object ComposerSlots {
    @JvmField
    val EMPTY: Any = Composer.Empty
}

object CompositionLocals {
    @JvmField
    val localDensity: CompositionLocal<Density> = LocalDensity
}

object AndroidLocals {
    @JvmField
    val localContext: CompositionLocal<Context> = LocalContext
}

// ---- Lifecycle ----

typealias LifecycleHost = LifecycleOwner

fun LifecycleOwner.lifecycle(): Lifecycle = lifecycle

object LifecycleLocals {
    @JvmField
    val localLifecycleHost: CompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}

// ---- View models ----

typealias BaseViewModel = ViewModel

typealias ServiceContext = Context

object Exceptions {
    /** Throws the error a view-model factory gives when modelClass can't be built. */
    @JvmStatic
    fun instantiationFailed(message: String, modelClass: Class<*>, cause: Throwable): Nothing =
        throw RuntimeException(message + modelClass, cause)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

// ---- Flows ----

typealias FlowSource = Flow<Any?>

typealias OverflowPolicy = BufferOverflow

typealias FusibleSource = FusibleFlow<Any?>

object EmptyContext {
    @JvmField
    val instance: CoroutineContext = EmptyCoroutineContext
}

/** A flow buffered with the given capacity and overflow policy, collected in context. */
fun BufferedFlowOperator(flow: Flow<Any?>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> =
    flow.buffer(capacity, onBufferOverflow).flowOn(context)

// ---- Files ----

/** An IOException that a file operation passes on unchanged. */
open class RetryableIOException(message: String?, cause: Throwable?) : IOException(message, cause)

object FileErrors {
    /** An IOException naming file and its parent folder's state, with cause passed in. */
    @JvmStatic
    fun withParentMetadata(file: File, cause: Throwable): IOException {
        val parent = file.parentFile
        val parentInfo = if (parent == null) "no parent" else
            "parent exists: ${parent.exists()}, is directory: ${parent.isDirectory}, can write: ${parent.canWrite()}"
        return IOException(
            "Unable to access file ${file.absolutePath} (exists: ${file.exists()}, is file: ${file.isFile}, " +
                "can read: ${file.canRead()}, can write: ${file.canWrite()}; $parentInfo)",
            cause
        )
    }
}

// ---- Byte arrays ----

object ArrayOf {
    @JvmStatic
    fun concat(first: ByteArray, second: ByteArray): ByteArray = first + second
}

// ---- Text ----

/** A trimmed piece of text and the tag it was found under. */
data class TextSegment(val text: String, val tag: String)

// ---- Stored overlay selections ----

/** The ObjectBox columns the overlay lists are matched on: an entity's id and the layer id (uuid) it is known by. */
object ImageLayerColumns {
    @JvmField
    val parentId: Property<ImageLayerConfig> = ImageLayerConfig_.id

    @JvmField
    val layerId: Property<ImageLayerConfig> = ImageLayerConfig_.uuid

    /** Whether the layer is on air; equal to 1 means on. */
    @JvmField
    val active: Property<ImageLayerConfig> = ImageLayerConfig_.active

    /** Shown layers are the ones on air. */
    @JvmField
    val visible: Property<ImageLayerConfig> = ImageLayerConfig_.active

    /** A text layer's text (kept in url). */
    @JvmField
    val text: Property<ImageLayerConfig> = ImageLayerConfig_.url
}

object WebLayerColumns {
    @JvmField
    val parentId: Property<WebLayerConfig> = WebLayerConfig_.id

    @JvmField
    val layerId: Property<WebLayerConfig> = WebLayerConfig_.uuid

    @JvmField
    val active: Property<WebLayerConfig> = WebLayerConfig_.active

    /** Shown layers are the ones on air. */
    @JvmField
    val visible: Property<WebLayerConfig> = WebLayerConfig_.active
}

/** Rows whose property is one of ids. */
fun <T> InCondition(property: Property<T>, ids: LongArray): QueryCondition<T> = property.oneOf(ids)

/** The stored string set. */
suspend fun IceServerUploader.get(store: SettingsDataStore): Set<String> = fetchConfig(store)

// The overlay id lists of PreviewOverlayPrefs under the names the settings export uses: image ids are layer ids,
// web ids are widget ids.
internal val unnamed.PreviewOverlayPrefs.pauseImageIds: IceServerUploader get() = layersPauseList
internal val unnamed.PreviewOverlayPrefs.pauseWebIds: IceServerUploader get() = widgetsPauseList
internal val unnamed.PreviewOverlayPrefs.standbyImageIds: IceServerUploader get() = layersStandbyList
internal val unnamed.PreviewOverlayPrefs.standbyWebIds: IceServerUploader get() = widgetsStandbyList
internal val unnamed.PreviewOverlayPrefs.mutedImageIds: IceServerUploader get() = layersMutedList
internal val unnamed.PreviewOverlayPrefs.mutedWebIds: IceServerUploader get() = widgetsMutedList

/** The modes stored in modes, as a JSON array of mode names. */
internal suspend fun unnamed.PreviewOverlayPrefs.readModes(store: SettingsDataStore, modes: IceServerUploader) =
    toModeJsonArray(store, modes)
