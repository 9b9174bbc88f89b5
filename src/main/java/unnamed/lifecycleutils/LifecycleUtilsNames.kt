@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed.lifecycleutils

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed

// Served library types and steps under the names LifecycleUtils.kt calls them. LifecycleUtils.kt imports each by
// name, so the same short names elsewhere in package unnamed are not affected.

// ---- Compose runtime: the Composer's members under the names the code uses ----

/** startReplaceGroup(key) */
fun Composer.Z(key: Int) = startReplaceGroup(key)

/** endReplaceGroup(): closes the group that Z opened (isNode is always false for it). */
fun Composer.q(isNode: Boolean) = endReplaceGroup()

/** startRestartGroup(key) */
fun Composer.a0(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup(): the scope whose block recomposes the group, or null when nothing read state. */
fun Composer.s(): ScopeUpdateScope? = endRestartGroup()

fun Composer.L(): Any? = rememberedValue()

fun Composer.i0(value: Any?) = updateRememberedValue(value)

/** changedInstance: compared by identity. */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** changed: compared by equals. */
fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.d(value: Int): Boolean = changed(value)

fun Composer.g(value: Boolean): Boolean = changed(value)

/** shouldExecute with its arguments in the order the code passes them: the skip bit, then whether anything changed. */
fun Composer.Q(skipBit: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, skipBit)

fun Composer.T() = skipToGroupEnd()

fun Composer.V() = startDefaults()

fun Composer.r() = endDefaults()

fun Composer.y(): Boolean = defaultsInvalid

/** consume(local): the local's current value. */
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

/**
 * The current Resources, read as Compose ui's resources() reads them: through LocalConfiguration (so that a
 * configuration change recomposes the reader) and LocalContext.
 */
fun Composer.j(local: ResourcesLocal): Resources {
    consume(LocalConfiguration)
    return consume(LocalContext).resources
}

/** The block that recomposes a restartable group: ScopeUpdateScope.updateScope. It can only be set. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Any?
    get() = null
    set(value) = updateScope(value as (Composer, Int) -> Unit)

/** The Android composition locals the code reads: b is LocalContext, c the context's Resources. */
object rc {
    @JvmField
    val b: CompositionLocal<Context> = LocalContext

    @JvmField
    val c: ResourcesLocal = ResourcesLocal
}

/** Marks a read of the current Resources (see Composer.j(ResourcesLocal)). */
object ResourcesLocal

/** A composable lambda: the served ComposableLambda, made with composableLambdaInstance(key, tracked, block). */
typealias oc0 = ComposableLambda

fun oc0(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)

// ---- Kotlin stdlib ----

/** CollectionsKt.collectionSizeOrDefault: the size of a collection, or the default for any other iterable. */
object fa0 {
    @JvmStatic
    fun u0(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

/** StringsKt: toLongOrNull (c0) and repeat (Z, with the count first). */
object StringPrefixMatcher {
    @JvmStatic
    fun c0(value: String): Long? = value.toLongOrNull()

    @JvmStatic
    fun Z(count: Int, text: String): String = text.repeat(count)
}

/**
 * The joinToString transforms of the import texts (kinds 11 and 12): each item is already the text to show, so it
 * is passed on as it is.
 */
class dy3(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind.toInt()) {
        11, 12 -> item as String
        else -> throw IllegalStateException("dy3 kind $kind")
    }
}

// ---- Compose ui-text: the StaticLayout.Builder options of newer API levels ----

/** StaticLayoutFactory26.setJustificationMode */
object fb {
    @JvmStatic
    fun c0(builder: android.text.StaticLayout.Builder, justificationMode: Int) {
        builder.setJustificationMode(justificationMode)
    }
}

/** StaticLayoutFactory28.setUseLineSpacingFromFallbacks, with fallback line spacing on as Compose lays text out. */
object ck {
    @JvmStatic
    fun C(builder: android.text.StaticLayout.Builder) {
        builder.setUseLineSpacingFromFallbacks(true)
    }
}

/** StaticLayoutFactory33.setLineBreakConfig */
object d2 {
    @JvmStatic
    fun A(builder: android.text.StaticLayout.Builder, lineBreakStyle: Int, lineBreakWordStyle: Int) {
        builder.setLineBreakConfig(
            android.graphics.text.LineBreakConfig.Builder()
                .setLineBreakStyle(lineBreakStyle)
                .setLineBreakWordStyle(lineBreakWordStyle)
                .build()
        )
    }
}

// ---- Compose ui: pointer input ----

/** AwaitPointerEventScope.awaitPointerEvent(pass) */
suspend fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.c(
    pass: androidx.compose.ui.input.pointer.PointerEventPass
): androidx.compose.ui.input.pointer.PointerEvent = awaitPointerEvent(pass)

/** PointerEvent.changes */
val androidx.compose.ui.input.pointer.PointerEvent.a: List<androidx.compose.ui.input.pointer.PointerInputChange>
    get() = changes

// ---- Compose runtime: snapshot observers ----

/** The read observer runInSnapshot takes: a one-argument function (the app's ValueCallback). */
typealias ClickFunction = Function1<Any?, Any?>

// ---- Compose ui-unit: TextUnit ----

/** TextUnit.Companion, whose class packFloatBits loads before it packs a TextUnit's bits. */
object VectorPool {
    @JvmField
    val b: androidx.compose.ui.unit.TextUnit.Companion = androidx.compose.ui.unit.TextUnit.Companion
}

// ---- Compose ui-text: StaticLayoutFactory35 ----

/** StaticLayoutFactory35.setUseBoundsForWidth: lines are measured by their drawn bounds. */
object k31 {
    @JvmStatic
    fun a(builder: android.text.StaticLayout.Builder) {
        builder.setUseBoundsForWidth(true)
    }
}

// ---- kotlinx.coroutines: SystemProps ----

/** SystemPropsKt, whose class systemProperty loads first: a is the number of processors it reads. */
object or4 {
    @JvmField
    val a: Int = Runtime.getRuntime().availableProcessors()
}

// ---- DataStore preferences ----

/** A preferences DataStore. */
typealias a41 = androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>

/** DataStore.updateData */
suspend fun a41.a(
    transform: suspend (androidx.datastore.preferences.core.Preferences) -> androidx.datastore.preferences.core.Preferences
): androidx.datastore.preferences.core.Preferences = updateData(transform)

/**
 * The update blocks handed to DataStore.updateData. Kind 1 is Preferences.edit's block: the transform edits a
 * mutable copy of the preferences, which is then stored.
 */
class bg3(
    private val transform: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte
) : suspend (androidx.datastore.preferences.core.Preferences) -> androidx.datastore.preferences.core.Preferences {
    override suspend fun invoke(
        preferences: androidx.datastore.preferences.core.Preferences
    ): androidx.datastore.preferences.core.Preferences = when (kind.toInt()) {
        1 -> {
            val mutable = preferences.toMutablePreferences()
            // the transform is a compiled suspend block: its second argument is the continuation
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                transform.invoke(mutable, continuation)
            }
            mutable
        }
        else -> throw IllegalStateException("bg3 kind $kind")
    }
}

// ---- Compose ui: Density, text layout and geometry (the text field cursor rectangle) ----

/** Density */
typealias fc3 = androidx.compose.ui.unit.Density

/** Dp.roundToPx(): dp, a Dp value, in whole pixels. */
fun androidx.compose.ui.unit.Density.W(dp: Float): Int = androidx.compose.ui.unit.Dp(dp).roundToPx()

/** TransformedText.offsetMapping */
val androidx.compose.ui.text.input.TransformedText.b: androidx.compose.ui.text.input.OffsetMapping
    get() = offsetMapping

/** OffsetMapping.originalToTransformed */
fun androidx.compose.ui.text.input.OffsetMapping.r(offset: Int): Int = originalToTransformed(offset)

/** TextLayoutResult.getCursorRect */
fun androidx.compose.ui.text.TextLayoutResult.c(offset: Int): androidx.compose.ui.geometry.Rect = getCursorRect(offset)

/** Rect.Zero */
val androidx.compose.ui.geometry.Rect.Companion.e: androidx.compose.ui.geometry.Rect
    get() = androidx.compose.ui.geometry.Rect.Zero

/** Rect.left */
val androidx.compose.ui.geometry.Rect.a: Float
    get() = left

/** Rect.copy(left, right): mask 10 (top and bottom bits) keeps rect's top and bottom. */
fun androidx.compose.ui.geometry.Rect.Companion.b(
    rect: androidx.compose.ui.geometry.Rect,
    left: Float,
    right: Float,
    mask: Int
): androidx.compose.ui.geometry.Rect = rect.copy(
    left = if ((mask and 1) != 0) rect.left else left,
    right = if ((mask and 4) != 0) rect.right else right
)

// ---- androidx.lifecycle: repeatOnLifecycle ----

/** LifecycleOwner.lifecycle */
fun androidx.lifecycle.LifecycleOwner.v(): androidx.lifecycle.Lifecycle = lifecycle

/** Lifecycle.currentState */
val androidx.lifecycle.Lifecycle.i: androidx.lifecycle.Lifecycle.State
    get() = currentState

/** Runs a compiled suspend block (its last argument is the continuation) with the given receiver. */
internal suspend fun runSuspendBlock(block: Function2<Any?, Any?, Any?>, receiver: Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation ->
        block.invoke(receiver, continuation)
    }

/** The coroutine steps LifecycleUtils calls under this holder's name: r is coroutineScope. */
object ActionEffect {
    suspend fun r(block: suspend (kotlinx.coroutines.CoroutineScope) -> Any?): Any? =
        kotlinx.coroutines.coroutineScope { block(this) }
}

/**
 * The suspend blocks of the lifecycle helpers. Kind 8 is repeatOnLifecycle's: each time the lifecycle reaches state,
 * block runs in a new coroutine, which is cancelled when the lifecycle falls below state again, until it is
 * destroyed (the served Lifecycle.repeatOnLifecycle).
 */
class h5(
    private val lifecycle: androidx.lifecycle.Lifecycle,
    private val state: androidx.lifecycle.Lifecycle.State,
    private val block: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = when (kind.toInt()) {
        8 -> lifecycle.repeatOnLifecycle(state) { runSuspendBlock(block, this) }
        else -> throw IllegalStateException("h5 kind $kind")
    }
}

/**
 * PointerInputChange tests: l is changedToDownIgnoreConsumed (the pointer was up and is now down, consumed or not),
 * the test of foundation's awaitDown, whose loop LifecycleUtils.awaitPointersUp copies.
 */
object PointerChanges {
    @JvmStatic
    fun l(change: androidx.compose.ui.input.pointer.PointerInputChange): Boolean =
        change.changedToDownIgnoreConsumed()
}

/** A value handed on as the parameter type the callee declares (the callers' own types are not known here). */
@Suppress("UNCHECKED_CAST")
fun <T> passOn(value: Any?): T = value as T
