// Served library steps that are published only to their own inline functions (@PublishedApi internal) or kept
// internal, under the names LifecycleUtils.kt calls them: Compose's non-observable snapshot pair and current thread
// snapshot, and the stdlib's sequence-builder iterator (p34), whose SequenceScope base has an internal constructor.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed.lifecycleutils

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.materialize
import androidx.compose.foundation.gestures.pointerSlop
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// ---- Compose runtime: Snapshot.Companion ----

/**
 * Snapshot.makeCurrentNonObservable: reuses the current transparent snapshot of this thread with its read observer
 * cleared, or makes and enters a new transparent one with no parent read observer.
 */
fun Snapshot.Companion.reuseNonObservable(previous: Snapshot?): Snapshot = makeCurrentNonObservable(previous)

/** Snapshot.restoreNonObservable: undoes reuseNonObservable (puts the read observer back, or leaves and disposes). */
fun Snapshot.Companion.restoreNonObservableOf(previous: Snapshot?, nonObservable: Snapshot, observer: ((Any) -> Unit)?) =
    restoreNonObservable(previous, nonObservable, observer)

/** The snapshot thread local of the runtime: b.b() is this thread's current snapshot, or null outside one. */
object fc4 {
    @JvmField
    val b: ThreadSnapshot = ThreadSnapshot
}

object ThreadSnapshot {
    fun b(): Snapshot? = Snapshot.currentThreadSnapshot
}

// ---- Kotlin stdlib: SequenceBuilderIterator ----

/**
 * The iterator of a sequence builder: the block runs as a coroutine (j is its next step) with this as its
 * SequenceScope and completion, and each yield hands one value (or a whole iterator) to the reader.
 */
class p34 : SequenceScope<Any?>(), Iterator<Any?>, Continuation<Unit> {
    private var state = NOT_READY
    private var nextValue: Any? = null
    private var nextIterator: Iterator<Any?>? = null

    @JvmField
    var j: Continuation<Unit>? = null

    override fun hasNext(): Boolean {
        while (true) {
            when (state) {
                NOT_READY -> {}
                MANY_NOT_READY ->
                    if (nextIterator!!.hasNext()) {
                        state = MANY_READY
                        return true
                    } else {
                        nextIterator = null
                    }
                DONE -> return false
                READY, MANY_READY -> return true
                else -> throw exceptionalState()
            }
            state = FAILED
            val step = j!!
            j = null
            step.resumeWith(Result.success(Unit))
        }
    }

    override fun next(): Any? {
        when (state) {
            NOT_READY, MANY_NOT_READY -> {
                if (!hasNext()) throw NoSuchElementException()
                return next()
            }
            MANY_READY -> {
                state = MANY_NOT_READY
                return nextIterator!!.next()
            }
            READY -> {
                state = NOT_READY
                val result = nextValue
                nextValue = null
                return result
            }
            else -> throw exceptionalState()
        }
    }

    private fun exceptionalState(): Throwable = when (state) {
        DONE -> NoSuchElementException()
        FAILED -> IllegalStateException("Iterator has failed.")
        else -> IllegalStateException("Unexpected state of the iterator: $state")
    }

    override suspend fun yield(value: Any?) {
        nextValue = value
        state = READY
        return suspendCoroutineUninterceptedOrReturn { c ->
            j = c
            COROUTINE_SUSPENDED
        }
    }

    override suspend fun yieldAll(iterator: Iterator<Any?>) {
        if (!iterator.hasNext()) return
        nextIterator = iterator
        state = MANY_READY
        return suspendCoroutineUninterceptedOrReturn { c ->
            j = c
            COROUTINE_SUSPENDED
        }
    }

    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        state = DONE
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    private companion object {
        const val NOT_READY = 0
        const val MANY_NOT_READY = 1
        const val MANY_READY = 2
        const val READY = 3
        const val DONE = 4
        const val FAILED = 5
    }
}

// ---- Compose foundation: DragGestureDetector ----

/** ViewConfiguration.pointerSlop(pointerType): the touch slop, smaller for a mouse. */
fun androidx.compose.ui.platform.ViewConfiguration.slopOf(pointerType: androidx.compose.ui.input.pointer.PointerType): Float =
    pointerSlop(pointerType)

// ---- kotlinx.serialization ----

/** throwSubtypeNotRegistered(subClassName, baseClass) */
fun throwNotRegistered(subClassName: String?, baseClass: kotlin.reflect.KClass<*>): Nothing =
    kotlinx.serialization.internal.throwSubtypeNotRegistered(subClassName, baseClass)

// ---- Compose foundation: the selection gestures' observer (SelectionAdjustment is internal to foundation) ----

/**
 * The observer of a touch selection gesture: c starts it at a position with a selection adjustment, e drags it by an
 * offset, a ends it, onCancel cancels it.
 */
interface ChannelHandler {
    fun c(position: androidx.compose.ui.geometry.Offset, adjustment: androidx.compose.foundation.text.selection.SelectionAdjustment)

    fun e(delta: androidx.compose.ui.geometry.Offset)

    fun a()

    fun onCancel()
}

/** The selection adjustment a long press starts with: a character selection that grows by whole words. */
object b24 {
    @JvmField
    val a: androidx.compose.foundation.text.selection.SelectionAdjustment =
        androidx.compose.foundation.text.selection.SelectionAdjustment.CharacterWithWordAccelerate
}

/** The selection adjustments of the mouse and touch presses: G None (one click), H Word (two), I Paragraph (more). */
object h31 {
    @JvmField
    val G: androidx.compose.foundation.text.selection.SelectionAdjustment =
        androidx.compose.foundation.text.selection.SelectionAdjustment.None

    @JvmField
    val H: androidx.compose.foundation.text.selection.SelectionAdjustment =
        androidx.compose.foundation.text.selection.SelectionAdjustment.Word

    @JvmField
    val I: androidx.compose.foundation.text.selection.SelectionAdjustment =
        androidx.compose.foundation.text.selection.SelectionAdjustment.Paragraph
}

// ---- Compose runtime, foundation-layout and material3 steps of the Scaffold copy (LifecycleUtilsScaffold.kt) ----

/** updateChangedFlags: the changed flags a recomposing group passes on to itself. */
fun changedFlagsOf(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

/** material3 colours: a is LocalColorScheme, b(color) is contentColorFor(color) (the composable, called with composer). */
object ra0 {
    @JvmField
    val a: androidx.compose.runtime.CompositionLocal<androidx.compose.material3.ColorScheme> =
        androidx.compose.material3.LocalColorScheme

    private val contentColorFor: java.lang.reflect.Method by lazy {
        Class.forName("androidx.compose.material3.ColorSchemeKt").getMethod(
            "contentColorFor-ek8zF_U",
            java.lang.Long.TYPE,
            androidx.compose.runtime.Composer::class.java,
            Integer.TYPE
        )
    }

    @JvmStatic
    fun b(color: Long, composer: androidx.compose.runtime.Composer): Long =
        contentColorFor.invoke(null, color, composer, 0) as Long
}

/** Emits a Box (content at the top start) around content: the node of Box's inline Layout. */
fun box(composer: androidx.compose.runtime.Composer, content: () -> Unit) =
    unnamed.broadcastuihelpers.emitBox(composer, androidx.compose.ui.Modifier, content)
