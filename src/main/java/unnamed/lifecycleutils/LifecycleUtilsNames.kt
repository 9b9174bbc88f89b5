@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, kotlinx.serialization.InternalSerializationApi::class)

package unnamed.lifecycleutils

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag

// Served library types and steps under the names LifecycleUtils.kt calls them. LifecycleUtils.kt imports each by
// name, so the same short names elsewhere in package unnamed are not affected.

// ---- Compose runtime: the Composer's members under the names the code uses ----

/** endReplaceGroup(): closes the group that startReplaceGroup opened (isNode is always false for it). */
fun Composer.q(isNode: Boolean) = endReplaceGroup()

/** changedInstance: compared by identity. */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** changed: compared by equals. */
fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.d(value: Int): Boolean = changed(value)

/** shouldExecute with its arguments in the order the code passes them: the skip bit, then whether anything changed. */
fun Composer.Q(skipBit: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, skipBit)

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
 * is passed on as it is. Kind 14 is the view model initializer of createViewModel.
 */
class dy3(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind.toInt()) {
        11, 12 -> item as String
        // the initializer of AppViewModel (createViewModel): a new instance, whatever the creation extras
        14 -> unnamed.AppViewModel()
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

/** PointerEvent.changes */
val androidx.compose.ui.input.pointer.PointerEvent.a: List<androidx.compose.ui.input.pointer.PointerInputChange> by androidx.compose.ui.input.pointer.PointerEvent::changes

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

/** DataStore.updateData */
suspend fun androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>.a(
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

/** Dp.roundToPx(): dp, a Dp value, in whole pixels. */
fun androidx.compose.ui.unit.Density.W(dp: Float): Int = androidx.compose.ui.unit.Dp(dp).roundToPx()

/** TransformedText.offsetMapping */
val androidx.compose.ui.text.input.TransformedText.b: androidx.compose.ui.text.input.OffsetMapping by androidx.compose.ui.text.input.TransformedText::offsetMapping

/** Rect.Zero */
val androidx.compose.ui.geometry.Rect.Companion.e: androidx.compose.ui.geometry.Rect
    get() = androidx.compose.ui.geometry.Rect.Zero

/** Rect.left */
val androidx.compose.ui.geometry.Rect.a: Float by androidx.compose.ui.geometry.Rect::left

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

/** Lifecycle.currentState */
val androidx.lifecycle.Lifecycle.i: androidx.lifecycle.Lifecycle.State by androidx.lifecycle.Lifecycle::currentState

/** Runs a compiled suspend block (its last argument is the continuation) with the given receiver. */
internal suspend fun runSuspendBlock(block: Function2<Any?, Any?, Any?>, receiver: Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation ->
        block.invoke(receiver, continuation)
    }

/** The coroutine steps LifecycleUtils calls under this holder's name: r is coroutineScope. */
object ActionEffect {
    suspend fun r(block: suspend (kotlinx.coroutines.CoroutineScope) -> Any?): Any? =
        kotlinx.coroutines.coroutineScope { block(this) }

    /** throwSubtypeNotRegistered: no serializer of the base class is registered under the subclass name. */
    @JvmStatic
    fun S(baseClass: kotlin.reflect.KClass<*>, subClassName: String?): Nothing =
        throwNotRegistered(subClassName, baseClass)

    /** activity-compose's BackHandler(enabled, onBack), called as a composable. */
    @JvmStatic
    fun a(enabled: Boolean, onBack: unnamed.Action, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        unnamed.mediautils.MediaComposables.backHandler(enabled, onBack, composer, changed, defaults)

    /** activity-compose's rememberLauncherForActivityResult(contract, onResult), called as a composable. */
    @JvmStatic
    fun H(
        contract: androidx.activity.result.contract.ActivityResultContract<Any?, Any?>,
        onResult: Function1<Any?, Any?>,
        composer: androidx.compose.runtime.Composer
    ): androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?> =
        @Suppress("UNCHECKED_CAST")
        (RecordComposables.launcher(contract, onResult, composer) as androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>)
}

/** The state helpers of the permission screen: l is flow.collectAsState(initial), called as a composable. */
object AsyncLauncher {
    @JvmStatic
    fun l(
        flow: kotlinx.coroutines.flow.Flow<*>,
        initial: Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ): androidx.compose.runtime.State<Any?> =
        unnamed.mediautils.MediaComposables.collectAsState(flow, initial, composer, changed)
}

/** Snapshot state factories: B is mutableStateOf(value) with the structural equality policy. */
object UiFactory {
    @JvmStatic
    fun B(value: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    /** The settings screens' Scaffold: a TopAppBar of title and navigationIcon over content (given the padding). */
    @JvmStatic
    fun c(
        title: Any?, modifier: androidx.compose.ui.Modifier?, navigationIcon: Any?, content: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
    ) = RecordComposables.scaffold(
        title as Function2<*, *, *>, if ((defaults and 2) != 0) null else modifier, navigationIcon as Function2<*, *, *>?,
        passOn(content), composer // a composable lambda, which a cast to a function type counts as Function2
    )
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

    /** changedToUp: the pointer was down and is now up, and the change is not consumed yet. */
    @JvmStatic
    fun n(change: androidx.compose.ui.input.pointer.PointerInputChange): Boolean =
        change.changedToUp()
}

/** A value handed on as the parameter type the callee declares (the callers' own types are not known here). */
@Suppress("UNCHECKED_CAST")
fun <T> passOn(value: Any?): T = value as T

// ---- kotlinx.serialization: polymorphic serializer lookup ----

/** AbstractPolymorphicSerializer (its base class and the subclass serializers of its module). */
typealias y0 = kotlinx.serialization.internal.AbstractPolymorphicSerializer<Any>

/** CompositeDecoder */
typealias me0 = kotlinx.serialization.encoding.CompositeDecoder

/** findPolymorphicSerializerOrNull(decoder, klassName): the serializer registered under the class name, or null. */
fun y0.f(decoder: me0, name: String?): kotlinx.serialization.DeserializationStrategy<Any>? =
    findPolymorphicSerializerOrNull(decoder, name)

/** baseClass */
fun y0.h(): kotlin.reflect.KClass<Any> = baseClass

/** Reflection.getOrCreateKotlinClass: a is the KClass of a Java class. */
object hn3 {
    @JvmStatic
    fun <T : Any> a(javaClass: Class<T>): kotlin.reflect.KClass<T> = javaClass.kotlin
}

/** KClass.simpleName */
fun kotlin.reflect.KClass<*>.d(): String? = simpleName

// ---- androidx.lifecycle: ViewModelProvider ----

/** ViewModelInitializer: the class and the function that creates its instance from the creation extras. */
typealias mh5 = androidx.lifecycle.viewmodel.ViewModelInitializer<*>

/** CreationExtras.Empty */
object lm0 {
    @JvmField
    val b: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}

/** ViewModelProvider.create(owner, factory, extras) */
fun op1(
    owner: androidx.lifecycle.ViewModelStoreOwner,
    factory: androidx.lifecycle.ViewModelProvider.Factory,
    extras: androidx.lifecycle.viewmodel.CreationExtras
): androidx.lifecycle.ViewModelProvider = androidx.lifecycle.ViewModelProvider.create(owner, factory, extras)

/** ViewModelProvider.get(key, modelClass) with the class first. */
fun <T : androidx.lifecycle.ViewModel> androidx.lifecycle.ViewModelProvider.u(
    modelClass: kotlin.reflect.KClass<T>,
    key: String
): T = get(key, modelClass)

// ---- Compose ui: the measured values of a layout ----

/** The value of an item measured in this density's pixels. */
typealias lo1 = unnamed.WeightItem

fun androidx.compose.ui.unit.Density.a(item: unnamed.WeightItem): Float = item.measure(this)

// ---- kotlinx.coroutines: withTimeout ----

/** One timed block: its limit in milliseconds (l) and the caller's continuation (k), resumed with its result. */
class TimeoutTask(@JvmField val l: Long, @JvmField val k: kotlin.coroutines.Continuation<Any?>)

/** ViewModelInitializer(clazz, initializer): initializer makes the instance from the creation extras. */
@Suppress("UNCHECKED_CAST")
fun mh5(clazz: kotlin.reflect.KClass<*>, initializer: Function1<Any?, Any?>): androidx.lifecycle.viewmodel.ViewModelInitializer<*> =
    androidx.lifecycle.viewmodel.ViewModelInitializer(
        clazz as kotlin.reflect.KClass<androidx.lifecycle.ViewModel>
    ) { initializer(this) as androidx.lifecycle.ViewModel }

/** The factory of the initializers (InitializerViewModelFactory): ViewModelProvider.Factory.from. */
fun b5(
    initializers: Array<out androidx.lifecycle.viewmodel.ViewModelInitializer<*>>,
    @Suppress("UNUSED_PARAMETER") kind: Byte
): androidx.lifecycle.ViewModelProvider.Factory = androidx.lifecycle.ViewModelProvider.Factory.from(*initializers)

/** String.concat: the string followed by the other. */
fun String.concat(other: String): String = this + other

// ---- Compose foundation: the text selection gestures (SelectionGestures' touch presses) ----

/** How a press ended before its long-press timeout (foundation's DownResolution, internal there). */
enum class fz0 { Up, Drag, Timeout, Cancel }

/** Ref.LongRef: a long that a lambda writes (its element as h). */
var kotlin.jvm.internal.Ref.LongRef.h: Long by kotlin.jvm.internal.Ref.LongRef::element

/** Offset steps: g is a minus b, d the distance from the origin. */
object ny2 {
    @JvmStatic
    fun g(a: androidx.compose.ui.geometry.Offset, b: androidx.compose.ui.geometry.Offset) = a - b

    @JvmStatic
    fun d(offset: androidx.compose.ui.geometry.Offset): Float = offset.getDistance()

    /** The x of a packed offset (Offset.x), for Java callers. */
    @JvmStatic
    fun e(packed: Long): Float = androidx.compose.ui.geometry.Offset(packed).x

    /** The y of a packed offset (Offset.y), for Java callers. */
    @JvmStatic
    fun f(packed: Long): Float = androidx.compose.ui.geometry.Offset(packed).y
}

/** PointerInputChange.id */
val androidx.compose.ui.input.pointer.PointerInputChange.a: androidx.compose.ui.input.pointer.PointerId by androidx.compose.ui.input.pointer.PointerInputChange::id

/** PointerInputChange.consume() */
fun androidx.compose.ui.input.pointer.PointerInputChange.a() = consume()

/** PointerInputChange.type */
val androidx.compose.ui.input.pointer.PointerInputChange.i: androidx.compose.ui.input.pointer.PointerType by androidx.compose.ui.input.pointer.PointerInputChange::type

/** AwaitPointerEventScope.viewConfiguration */
fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.f(): androidx.compose.ui.platform.ViewConfiguration =
    viewConfiguration

/** The scope's current event holder: l.currentEvent is the current event. */
val androidx.compose.ui.input.pointer.AwaitPointerEventScope.l: androidx.compose.ui.input.pointer.AwaitPointerEventScope
    get() = this

/**
 * AwaitPointerEventScope.withTimeoutOrNull: the block (a compiled suspend block taking the scope) runs until it ends,
 * or null after the timeout.
 */
@Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
suspend fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.i(
    timeMillis: Long,
    block: Function2<Any?, Any?, Any?>
): Any? = withTimeoutOrNull(timeMillis) { runSuspendBlock(block, this) }

/**
 * The pointer gestures of foundation (DragGestureDetector) under the names the code calls, each taking the scope
 * first: b awaits a long press, e follows a drag, g is the slop of a pointer type.
 */
object h01 {
    @JvmStatic
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    suspend fun b(
        scope: androidx.compose.ui.input.pointer.AwaitPointerEventScope,
        pointerId: androidx.compose.ui.input.pointer.PointerId
    ): androidx.compose.ui.input.pointer.PointerInputChange? =
        scope.awaitLongPress(pointerId)

    @JvmStatic
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    suspend fun e(
        scope: androidx.compose.ui.input.pointer.AwaitPointerEventScope,
        pointerId: androidx.compose.ui.input.pointer.PointerId,
        onDrag: Function1<Any?, Any?>
    ): Boolean = scope.dragOf(pointerId, onDrag)

    @JvmStatic
    fun g(
        viewConfiguration: androidx.compose.ui.platform.ViewConfiguration,
        pointerType: androidx.compose.ui.input.pointer.PointerType
    ): Float = viewConfiguration.slopOf(pointerType)
}

@Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
private suspend fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.awaitLongPress(
    pointerId: androidx.compose.ui.input.pointer.PointerId
): androidx.compose.ui.input.pointer.PointerInputChange? =
    awaitLongPressOrCancellation(pointerId)

@Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
private suspend fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.dragOf(
    pointerId: androidx.compose.ui.input.pointer.PointerId,
    onDrag: Function1<Any?, Any?>
): Boolean = drag(pointerId) { onDrag(it) }

/** The drag steps of the touch presses (kinds 1 and 2): the observer drags by the change's move, which is consumed. */
class fh2(private val handler: ChannelHandler, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(change: Any?): Any? {
        when (kind.toInt()) {
            1, 2 -> {
                change as androidx.compose.ui.input.pointer.PointerInputChange
                handler.e(change.positionChange())
                change.consume()
            }
            else -> throw IllegalStateException("fh2 kind $kind")
        }
        return Unit
    }
}

/** ChannelHandler.e with the drag offset packed in a long (Offset's bits). */
fun ChannelHandler.e(packed: Long) = e(androidx.compose.ui.geometry.Offset(packed))

/**
 * The wait of a second press (a compiled suspend block taking the scope): until the pointer is released (Up), moved
 * past the touch slop (Drag, its move written to dragPosition), or taken by another gesture or gone (Cancel).
 */
class a24(
    private val pointerId: androidx.compose.ui.input.pointer.PointerId,
    private val dragPosition: kotlin.jvm.internal.Ref.LongRef,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend androidx.compose.ui.input.pointer.AwaitPointerEventScope.() -> fz0 = { resolve() }
        return block.startCoroutineUninterceptedOrReturn(
            scope as androidx.compose.ui.input.pointer.AwaitPointerEventScope,
            continuation as kotlin.coroutines.Continuation<fz0>
        )
    }

    private suspend fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.resolve(): fz0 {
        var moved = androidx.compose.ui.geometry.Offset.Zero
        while (true) {
            val event = awaitPointerEvent(androidx.compose.ui.input.pointer.PointerEventPass.Main)
            val change = event.changes.firstOrNull { it.id == pointerId } ?: return fz0.Cancel
            if (change.changedToUpIgnoreConsumed()) return fz0.Up
            if (change.isConsumed) return fz0.Cancel
            moved += change.positionChangeIgnoreConsumed()
            if (moved.getDistance() > viewConfiguration.slopOf(change.type)) {
                dragPosition.element = moved.packedValue
                return fz0.Drag
            }
        }
    }
}
