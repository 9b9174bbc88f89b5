// Copy of Compose's AnchoredDraggableState as its anchored-drag body uses it, with the restartable collection of
// the anchors that the body runs (foundation's AnchoredDraggable restartable).
package unnamed.applystreamcommandcontinuation

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.m53
import unnamed.oq4

/**
 * The state of an anchored drag: the anchors, the offset and the current and settled values, each in a state object
 * (the served AnchoredDraggableState keeps these privately set). It is also the scope the drag block moves through.
 */
class AnchoredDragState(initialValue: Any?, anchors: DraggableAnchors<Any?>) : AnchoredDragScope {
    private val anchorsState: MutableState<DraggableAnchors<Any?>> = mutableStateOf(anchors)
    val offsetState: MutableFloatState = mutableFloatStateOf(Float.NaN)
    val currentValue: MutableState<Any?> = mutableStateOf(initialValue)
    val settledValue: MutableState<Any?> = mutableStateOf(initialValue)

    fun anchors(): DraggableAnchors<Any?> = anchorsState.value

    override fun dragTo(newOffset: Float, lastKnownVelocity: Float) {
        offsetState.floatValue = newOffset
    }
}

/** The inputs of the restartable drag; kind 1 (the only one used) reads the state's current anchors. */
class FlowDistinct(private val state: AnchoredDragState, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        else -> state.anchors()
    }
}

/**
 * The restarted body of an anchored drag: runs block with the state as its scope and the latest anchors. A suspend
 * lambda (value, completion); kind 3 is the only one used.
 */
class FlowDistinctContinuation(
    private val block: Function3<Any?, Any?, Any?, Any?>,
    private val state: AnchoredDragState,
    completion: Continuation<*>?,
    private val kind: Byte
) : oq4(2, completion), Function2<Any?, Any?, Any?> {
    private var latest: Any? = null
    private var resumed = false

    override fun D(completion: Continuation<*>, value: Any?): Continuation<*> =
        FlowDistinctContinuation(block, state, completion, kind).also { it.latest = value }

    override fun H(result: Any?): Any? {
        m53.G(result)
        if (!resumed) {
            resumed = true
            if (block.invoke(state, latest, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (D(p2 as Continuation<*>, p1) as FlowDistinctContinuation).H(Unit)
}

/** Compose's restartable: runs block for each new value of inputs, cancelling the run for the previous one. */
object FlowRestarts {
    private class Finished : CancellationException("anchored drag finished")

    @Suppress("UNCHECKED_CAST")
    fun collectRestarting(inputs: () -> Any?, block: Function2<Any?, Any?, Any?>, completion: Continuation<*>): Any? {
        val run: suspend () -> Unit = { restartable(inputs, block) }
        return run.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }

    private suspend fun restartable(inputs: () -> Any?, block: Function2<Any?, Any?, Any?>) {
        try {
            coroutineScope {
                var previous: Job? = null
                snapshotFlow(inputs).collect { latest ->
                    previous?.let {
                        it.cancel(Finished())
                        it.join()
                    }
                    previous = launch(start = CoroutineStart.UNDISPATCHED) {
                        suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(latest, it) }
                        this@coroutineScope.cancel(Finished())
                    }
                }
            }
        } catch (finished: Finished) {
            // The block ran to its end.
        }
    }
}
