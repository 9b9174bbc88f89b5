/*
 * Two pointer-input bodies share one coroutine class, chosen by type. Type 0 waits for one event
 * in the Main pass, cancels each of its changes and closes the source. Type 1 waits for events in
 * the Initial pass without end, passing the negation of PointerEventUtils.allReleased for each
 * event to the source's onValue. create stores the scope in collected for invokeSuspend to read
 * back, and started tells a first entry from a resumption.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope as SuspendAction
import androidx.compose.ui.input.pointer.PointerEvent as PointerEventResult
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import kotlin.coroutines.Continuation
import unnamed.collectlayerscoroutine.CacheSettings
import unnamed.collectlayerscoroutine.PointerEventUtils
import unnamed.collectlayerscoroutine.StateListener
import unnamed.collectlayerscoroutine.cancel
import unnamed.collectlayerscoroutine.close
import unnamed.collectlayerscoroutine.invoke
import unnamed.collectlayerscoroutine.onValue
import unnamed.collectlayerscoroutine.pointers

// Pointer-input lambdas: consume one event and notify, or report a flag for every event
class CollectLayersCoroutine(
    val source: Callback,
    completion: Continuation<Any?>?,
    val type: Byte,
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {

    var started = false
    /**
     * Holds the pointer scope from create until the first pass. Type 1 keeps it there across every
     * suspension so the loop can await again after resuming.
     */
    var collected: Any? = null

    /**
     * Each copy receives the given scope, and any type other than 0 becomes 1.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = when (type.toInt()) {
        0 -> CollectLayersCoroutine(source, completion, 0).also { it.collected = value }
        else -> CollectLayersCoroutine(source, completion, 1).also { it.collected = value }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val outcome = CoroutineSingletons.COROUTINE_SUSPENDED

        if (type.toInt() == 0) {
            val block = collected as SuspendAction?
            val value = if (started) {
                if (!started) {
                    ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineUtils.throwOnFailure(result)
                result
            } else {
                CoroutineUtils.throwOnFailure(result)
                // Type 0 needs the scope only for its single wait, so the reference is dropped
                // before suspending.
                collected = null
                started = true
                block!!.invoke(PointerEventPass.Main, this).also {
                    if (it === outcome) return outcome
                }
            }
            // Reached either directly, when the wait did not suspend, or on resume, where result
            // carries the awaited event.
            for (change in (value as PointerEventResult).pointers) {
                (change as PointerChange).cancel()
            }
            (source as CacheSettings).close()
            return Unit
        } else {
            val block: SuspendAction
            var value: Any?
            if (started) {
                if (!started) {
                    ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                block = collected as SuspendAction
                CoroutineUtils.throwOnFailure(result)
                value = result
            } else {
                CoroutineUtils.throwOnFailure(result)
                block = collected as SuspendAction
                collected = block
                started = true
                value = block.invoke(PointerEventPass.Initial, this)
                if (value === outcome) return outcome
            }
            // The loop ends only when a wait suspends. Each resume re-enters here with the next
            // event in result, so onValue is called once per event.
            do {
                (source as StateListener).onValue(!PointerEventUtils.allReleased(value as PointerEventResult))
                collected = block
                started = true
                value = block.invoke(PointerEventPass.Initial, this)
            } while (value !== outcome)
            return outcome
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as SuspendAction
        val completion = p2 as Continuation<Any?>
        return when (type.toInt()) {
            0 -> (create(completion, scope) as CollectLayersCoroutine).invokeSuspend(Unit)
            else -> {
                (create(completion, scope) as CollectLayersCoroutine).invokeSuspend(Unit)
                // Type 1 only leaves invokeSuspend by suspending, so COROUTINE_SUSPENDED is
                // returned whatever the first pass gave back.
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
    }
}
