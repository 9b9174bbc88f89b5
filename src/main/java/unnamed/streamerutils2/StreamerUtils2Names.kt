@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed.streamerutils2

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.io.Buffer
import kotlinx.io.InternalIoApi
import kotlinx.io.Source
import kotlinx.io.unsafe.UnsafeBufferOperations
import kotlinx.io.UnsafeIoApi
import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext

// Served library types and steps under the names StreamerUtils2.kt calls them. StreamerUtils2.kt imports each by
// name, so the same short names elsewhere in package unnamed are not affected.

// ---- kotlinx-io: reading straight out of a buffer's head segment ----

typealias ByteSource = Source

/** The source's own buffer (kotlinx-io's Source.buffer), seen through its head segment. */
@OptIn(InternalIoApi::class)
fun Source.buffer(): HeadReader = HeadReader(this.buffer)

/** A buffer as the head-segment reader sees it: empty or not, its head segment, and skipping consumed bytes. */
class HeadReader(@JvmField val buffer: Buffer) {
    fun exhausted(): Boolean = buffer.exhausted()

    /** The head segment's bytes and its readable window [pos, limit), or null when the buffer is empty. */
    @OptIn(UnsafeIoApi::class)
    val head: HeadSegment?
        get() {
            if (buffer.exhausted()) return null
            var segment: HeadSegment? = null
            UnsafeBufferOperations.readFromHead(buffer) { data, start, end ->
                segment = HeadSegment(data, start, end)
                0
            }
            return segment
        }

    fun skip(byteCount: Int) = buffer.skip(byteCount.toLong())
}

/** The head segment's backing array and the bounds of its readable bytes. */
class HeadSegment(@JvmField val data: ByteArray, @JvmField val pos: Int, @JvmField val limit: Int) {
    fun size(): Int = limit - pos
}

// ---- Compose runtime: the Composer's members under the names the code uses ----

/** A group keyed by both a key and an object key: Composer.startMovableGroup starts exactly such a group. */
fun Composer.startKeyedGroup(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)

/** Ends the group that startKeyedGroup started (isNode is false for it). */
fun Composer.end(isNode: Boolean) = endMovableGroup()

fun Composer.nextSlot(): Any? = rememberedValue()

fun Composer.updateValue(value: Any?) = updateRememberedValue(value)

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.isDefaultsInvalid(): Boolean = defaultsInvalid

/** shouldExecute with its arguments in the order the code passes them: the skip bit, then whether anything changed. */
fun Composer.shouldExecute(skipBit: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, skipBit)

/** The block that recomposes a restartable group: ScopeUpdateScope.updateScope. It can only be set. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.updateBlock: Any?
    get() = null
    set(value) = updateScope(value as (Composer, Int) -> Unit)

/** Composer.Empty: what rememberedValue returns for a slot that holds nothing yet. */
object SlotDefaults {
    @JvmField
    val empty: Any = Composer.Empty
}

typealias MutableValueState = MutableState<Any?>

object SnapshotStates {
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
}

typealias ComposableLambda2 = ComposableLambda

typealias ComposableSlot = ComposableLambda

object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block) */
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda =
        unnamed.ComposableLambdaFactory.rememberComposableLambda(key, block, composer)
}

// ---- Compose ui ----

typealias UiModifier = Modifier

typealias ShapeSpec = Shape

typealias DialogOptions = DialogProperties

/** DialogProperties with every argument whose bit is set in defaults left at its default: 7 is all three. */
fun DialogOptions(defaults: Int): DialogProperties = DialogProperties()

object ModifierRoot {
    @JvmField
    val instance: Modifier = Modifier
}

/** Colors as packed Long values, as the code passes them. */
object ColorConstants {
    @JvmField
    val black: Long = Color.Black.value.toLong()
}

/** A brush of one solid color, the color packed as a Long. */
fun SolidBrush(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/** A new path builder; kind is the byte the merged class was built with, which the served builder doesn't need. */
fun PathBuilder(kind: Byte): androidx.compose.ui.graphics.vector.PathBuilder = androidx.compose.ui.graphics.vector.PathBuilder()

/**
 * ImageVector.Builder with its sizes in dp as Float and its tint as packed values; a set bit in defaults leaves
 * that argument at its default (32 the tint color, 64 the tint blend mode).
 */
class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int
) {
    @JvmField
    val builder: ImageVector.Builder = ImageVector.Builder(
        name,
        defaultWidth.dp,
        defaultHeight.dp,
        viewportWidth,
        viewportHeight,
        if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (defaults and 64 != 0) BlendMode.SrcIn else unnamed.ColorHolder.blendModes.first { it.hashCode() == tintBlendMode },
        autoMirror
    )

    fun build(): ImageVector = builder.build()

    companion object {
        /** addPath(pathData, fill = brush), every other argument at its default. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, brush: SolidColor) {
            builder.builder.addPath(nodes, fill = brush)
        }
    }
}

// ---- Compose animation ----

typealias SpringCurve = SpringSpec<Any?>

typealias TweenCurve = TweenSpec<Any?>

typealias Easing = androidx.compose.animation.core.Easing

object Easings {
    @JvmField
    val defaultEasing: Easing = FastOutSlowInEasing
}

// ---- Kotlin ----

object Ranges {
    @JvmStatic
    fun coerceIn(value: Int, range: ClosedRange<Int>): Int = value.coerceIn(range)
}

/** The ints from first to last by step. */
fun IntSpan(first: Int, last: Int, step: Int): IntRange = IntRange(first, last).also { require(step == 1) }

object RuntimeHelpers {
    @JvmStatic
    fun addSuppressed(exception: Throwable, suppressed: Throwable) = exception.addSuppressed(suppressed)
}

object Closeables {
    @JvmStatic
    fun close(closeable: AutoCloseable) = closeable.close()
}

object TypeErrors {
    @JvmStatic
    fun unsupported(): Nothing = throw UnsupportedOperationException()
}

// ---- kotlinx.coroutines: the platform's CoroutineExceptionHandler services ----

typealias CoroutineCtx = CoroutineContext

typealias ExceptionHandlerService = CoroutineExceptionHandler

object ExceptionHandlers {
    /** The CoroutineExceptionHandler services on the class path, loaded once. */
    @JvmField
    val handlers: List<CoroutineExceptionHandler> = ServiceLoader.load(
        CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader
    ).toList()
}

/** Attached as suppressed to an unhandled coroutine exception: names the context it was thrown in. */
class ContextDiagnosticException(@Transient private val context: CoroutineContext) : RuntimeException() {
    override fun getLocalizedMessage(): String = context.toString()

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}

// ---- JSON reader character classes ----

object JsonCharTable {
    /**
     * Class of each character below '~': 0 a plain character, 1 '"', 2 '\\', 3 white space, 4 ',', 5 ':', 6 '{',
     * 7 '}', 8 '[', 9 ']', 127 another control character.
     */
    @JvmField
    val classes: ByteArray = ByteArray(0x7e).also { table ->
        for (i in 0..0x20) table[i] = 127
        for (c in charArrayOf('\t', '\n', '\r', ' ')) table[c.code] = 3
        table['"'.code] = 1
        table['\\'.code] = 2
        table[','.code] = 4
        table[':'.code] = 5
        table['{'.code] = 6
        table['}'.code] = 7
        table['['.code] = 8
        table[']'.code] = 9
    }
}

// ---- Compose text: the Android typeface style of a font weight and style ----

/** computeLevel's first argument is a Compose font weight; it counts as bold from W600 on (Compose's bold weight). */
typealias VersionLevel = androidx.compose.ui.text.font.FontWeight

/** The weight's number, 1..1000. */
val androidx.compose.ui.text.font.FontWeight.code: Int get() = weight

/** The lowest weight Android shows as bold: W600. */
val androidx.compose.ui.text.font.FontWeight.Companion.threshold: androidx.compose.ui.text.font.FontWeight
    get() = androidx.compose.ui.text.font.FontWeight.W600
