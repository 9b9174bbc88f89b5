@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, kotlin.time.ExperimentalTime::class)

package unnamed.mediautils

import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.view.KeyEventDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpMessage
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.time.Instant
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.BooleanPref
import unnamed.ConnectionSettings
import unnamed.SettingsDataStore

// Served library types and steps under the names MediaUtils.kt calls them. MediaUtils.kt imports each by name, so
// the same short names elsewhere in package unnamed are not affected.

// ---- Compose ui: an outline's bounds and cached icons ----

typealias Bounds = Rect

/** Rect.Zero under the name the code reads. */
val Rect.Companion.ZERO: Rect get() = Rect.Zero

typealias VectorAsset = ImageVector

/** A composable block without receiver: (composer, changed). */
typealias ComposableContent = (Composer, Int) -> Unit

// ---- Compose runtime: the Composer's members under the names the code uses ----

typealias ComposerScope = Composer

fun Composer.beginRestartGroup(key: Int): Composer = startRestartGroup(key)

fun Composer.beginReplaceGroup(key: Int) = startReplaceGroup(key)

/** Ends the group that beginReplaceGroup started (isNode is false for it). */
fun Composer.endGroup(isNode: Boolean) = endReplaceGroup()

fun Composer.skipGroup() = skipToGroupEnd()

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.changedLong(value: Long): Boolean = changed(value)

fun Composer.changedFloat(value: Float): Boolean = changed(value)

/** shouldExecute with its arguments in the order the code passes them: the skip bit, then whether anything changed. */
fun Composer.shouldExecute(skipBit: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, skipBit)

/** The block that recomposes a restartable group: ScopeUpdateScope.updateScope. It can only be set. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Any?
    get() = null
    set(value) = updateScope(value as (Composer, Int) -> Unit)

/** Composer.Empty: what rememberedValue returns for a slot that holds nothing yet. */
object ComposeSentinels {
    @JvmField
    val EMPTY: Any = Composer.Empty
}

typealias MutableValue = MutableState<Any?>

// ---- kotlin.time: an instant as epoch seconds and a nano adjustment ----

typealias TimePoint = Instant

/** The nanoseconds within the second (0..999,999,999). */
val Instant.nanoAdjustment: Int get() = nanosecondsOfSecond

object TimePointFactory {
    @JvmStatic
    fun fromEpochSeconds(epochSeconds: Long, nanoAdjustment: Int): Instant = Instant.fromEpochSeconds(epochSeconds, nanoAdjustment)
}

// ---- Kotlin stdlib ----

object RangeUtils {
    @JvmStatic
    fun intRange(first: Int, last: Int): IntRange = IntRange(first, last)

    @JvmStatic
    fun coerceIn(value: Int, range: ClosedRange<Int>): Int = value.coerceIn(range)
}

object NumberParsing {
    /** The decimal number in text, or fallback when text isn't one. */
    @JvmStatic
    fun parseIntOr(fallback: Int, text: String): Int = text.toIntOrNull() ?: fallback
}

object StringConversions {
    @JvmStatic
    fun toLongOrNull(text: String): Long? = text.toLongOrNull()
}

object Lists {
    @JvmStatic
    fun last(list: List<*>): Any? = list.last()
}

object Strings {
    /** A builder holding first, second, third, fourth and fifth, appended in that order. */
    @JvmStatic
    fun builder(first: String, second: Any?, third: String, fourth: Any?, fifth: String): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
}

object Joining {
    /** joinToString with the separator, prefix and postfix at their defaults (the bits of defaults say which). */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: CharSequence?, transform: ((Any?) -> CharSequence)?, defaults: Int): String =
        items.joinToString(separator ?: ", ", transform = transform)
}

/** A when over an enum's ordinal met a value it has no branch for. */
fun unnamed.Failures.noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()

object StateErrors {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

// ---- Settings export: the connection settings of ConnectionSettings under the names the exporter reads ----

typealias PreferenceStore = SettingsDataStore

/** A boolean setting read inverted: "check the network" is stored as "bypass the connectivity manager". */
class InvertedPref(@JvmField val pref: BooleanPref) {
    suspend fun read(store: SettingsDataStore): Boolean = !pref.read(store)
}

val ConnectionSettings.checkNetwork: InvertedPref get() = InvertedPref(bypassConnectivityManager)

val ConnectionSettings.maxConnections get() = connMax

val ConnectionSettings.timeInfoMetadata get() = metadataSeiTimecode

val ConnectionSettings.ntpServer get() = metadataNtpServer

val ConnectionSettings.reconnectTimeout get() = reconnectTimeoutSec

/** Enhanced RTMP is stored inverted: "0" when it is on. */
suspend fun ConnectionSettings.isEnhancedRtmp(store: SettingsDataStore): Boolean = enhancedRtmp.read(store) == "0"

object SettingsExport {
    /**
     * The stream autostart settings as the importer reads them back ("stream_autostart": enabled and delay in
     * seconds).
     */
    @JvmStatic
    suspend fun putStreamSettings(store: SettingsDataStore, json: JSONObject) {
        val autostart = JSONObject()
        autostart.put("enabled", ConnectionSettings.streamingAutostart.read(store))
        autostart.put("delay", ConnectionSettings.streamingAutostartDelay.read(store))
        json.put("stream_autostart", autostart)
    }
}

object TextParsers {
    /** A video MIME type as the settings file names the format: "video/hevc" gives "hevc", "video/avc" "avc". */
    @JvmStatic
    fun normalizeFormat(mimeType: String): String = mimeType.removePrefix("video/")

    @JvmStatic
    fun parseContentType(value: String): ContentType = ContentType.parse(value)
}

// ---- Ktor: a message's headers ----

typealias MediaTypeRef = ContentType

typealias HttpRequest = io.ktor.client.request.HttpRequest

fun HttpMessage.headers(): Headers = headers

// ---- androidx.core: key dispatch ----

typealias KeyEventHandler = KeyEventDispatcher.Component

object ViewKeyHelper {
    /** The view's unhandled-key listeners, asked before the hierarchy. */
    @JvmStatic
    fun dispatchUnhandled(view: View, event: KeyEvent): Boolean = KeyEventDispatcher.dispatchBeforeHierarchy(view, event)
}

// ---- Lifecycle: one coroutine scope per lifecycle ----

typealias LifecycleHolder = LifecycleOwner

fun LifecycleOwner.lifecycle(): Lifecycle = lifecycle

/** Where a lifecycle's shared scope is kept once made. */
class ScopeRefHolder {
    @JvmField
    val ref: AtomicReference<Any?> = AtomicReference(null)
}

private val scopeHolders = WeakHashMap<Lifecycle, ScopeRefHolder>()

/** The holder of this lifecycle's shared scope (made on first use, dropped with the lifecycle). */
val Lifecycle.scopeHolder: ScopeRefHolder
    get() = synchronized(scopeHolders) { scopeHolders.getOrPut(this) { ScopeRefHolder() } }

/** A scope that is cancelled when its lifecycle is destroyed. */
class LifecycleScopeRef(@JvmField val lifecycle: Lifecycle, override val coroutineContext: CoroutineContext) :
    CoroutineScope, LifecycleEventObserver {

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            coroutineContext.cancel()
        }
    }

    /** Starts watching the lifecycle, or cancels at once when it is already past INITIALIZED's start. */
    fun register() {
        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            lifecycle.addObserver(this)
        } else {
            coroutineContext.cancel()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}

object Jobs {
    @JvmStatic
    fun supervisorJob(): CompletableJob = SupervisorJob(null as Job?)
}

object MainLoader {
    @JvmField
    val dispatcher = Dispatchers.Main
}

object CoreHelpers {
    /** scope.launch(context, start, block); a set bit in defaults leaves that argument at its default. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun addSuppressed(exception: Throwable, suppressed: Throwable) = exception.addSuppressed(suppressed)

    /** The owner (the Android compose view) a node is attached to. */
    @JvmStatic
    fun requireOwner(node: androidx.compose.ui.node.DelegatableNode): Any = requireNodeOwner(node)

    /** Pushes the first node of each layout child of node's layout node. */
    @JvmStatic
    fun addChildrenTo(stack: androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.Modifier.Node>, node: androidx.compose.ui.Modifier.Node) =
        addLayoutChildren(stack, node)

    /** The last node of the stack, taken off it, or null when there is none. */
    @JvmStatic
    fun popOrNull(stack: androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.Modifier.Node>?): androidx.compose.ui.Modifier.Node? =
        popNode(stack)

    /** activity-compose's BackHandler(enabled, onBack). */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int, defaults: Int) =
        MediaComposables.backHandler(enabled, onBack, composer, changed, defaults)
}

object CompositionUtils {
    @JvmStatic
    fun plusContext(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second

    /** CompositionLocalProvider(value, content). */
    @JvmStatic
    fun provideLocal(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        MediaComposables.provideLocal(value, content, composer, changed)
}
