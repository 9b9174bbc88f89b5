/*
 * Three pointer-input bodies share one coroutine class, chosen by type. Each is a small state
 * machine: state 0 is the first entry, 1 a resume from the first wait and 2 a resume from a later
 * wait, with flow holding the pointer scope across suspensions. Type 0 follows one pressed
 * pointer, writing its id and position into a PointerTracker until no pointer is pressed. Type 1
 * waits for a down and then a release and calls onRelease. Type 2 hands a press position to a
 * callback and consumes both the press and its release.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope as SuspendAction
import androidx.compose.ui.input.pointer.PointerEvent as PointerEventResult
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import kotlin.coroutines.Continuation
import unnamed.PointerTracker as StreamRemoved

// Pointer-input lambdas: follow a pressed pointer, report a release, or report a press position, chosen by type
class ProgressCollector(
    val target: Any,
    completion: Continuation<Any?>?,
    val type: Byte,
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Must be 0, 1 or 2 on entry, with type 1 and type 2 never resuming at 1 after 2. Any other
     * value is reported through ErrorReporter.fail and the call returns null.
     */
    var state: Byte = 0
    var flow: Any? = null

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = when (type.toInt()) {
        0 -> ProgressCollector(target, completion, 0).also { it.flow = value }
        1 -> ProgressCollector(target, completion, 1).also { it.flow = value }
        else -> ProgressCollector(target, completion, 2).also { it.flow = value }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val outcome = CoroutineSingletons.COROUTINE_SUSPENDED
        val mainLevel = PointerEventPass.Main
        val payload = Unit

        when (type.toInt()) {
            0 -> {
                val tracked = target as StreamRemoved
                // Read before state changes. A resume from awaitEvent already has an event in
                // result, so the first-change setup below must be skipped.
                val resumedInLoop = state.toInt() == 2
                val loop: SuspendAction
                var value = result
                when (state.toInt()) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        loop = flow as SuspendAction
                        flow = loop
                        state = 1
                        // Suspends until awaitDown yields the first change. State 1 marks that a
                        // resume's result is that change, not an event.
                        value = PointerWaits.awaitDown(loop, this, 2)
                        if (value === outcome) return outcome
                    }
                    1, 2 -> {
                        loop = flow as SuspendAction
                        CoroutineUtils.throwOnFailure(result)
                    }
                    else -> {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                if (!resumedInLoop) {
                    val first = value as PointerChange
                    // Seeds the tracker from the first down so the loop below prefers this
                    // pointer.
                    tracked.activePointerId = first.id.value
                    tracked.lastPosition = first.position
                    flow = loop
                    state = 2
                    value = PointerWaits.awaitEvent(loop, mainLevel, this)
                    if (value === outcome) return outcome
                }

                do {
                    val pic = (value as PointerEventResult).changes
                    val down = pic.filter { (it as PointerChange).pressed }
                    // Prefers the tracked pointer and hands off to another pressed one when it
                    // lifts. For example, with tracked id 3 and pressed ids 5 and 3, it keeps 3;
                    // with only 5 pressed, it switches the tracker to 5.
                    val matching = down.firstOrNull {
                        (it as PointerChange).id.value == tracked.activePointerId
                    }
                    val chosen = (matching ?: down.firstOrNull()) as PointerChange?
                    if (chosen != null) {
                        tracked.activePointerId = chosen.id.value
                        tracked.lastPosition = chosen.position
                    }
                    // With no pressed change, the tracker is reset to -1 and the body finishes
                    // with Unit. A change that is not pressed is never written to the tracker.
                    if (down.isEmpty()) {
                        tracked.activePointerId = -1L
                        return payload
                    }
                    // State 2 is set before each wait, so a resume re-enters with the event in
                    // result. The loop continues in place only when awaitEvent returns without
                    // suspending.
                    flow = loop
                    state = 2
                    value = PointerWaits.awaitEvent(loop, mainLevel, this)
                } while (value !== outcome)
                return outcome
            }
            1 -> {
                var value = result
                if (state.toInt() == 2) {
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    val loop: SuspendAction
                    when (state.toInt()) {
                        0 -> {
                            CoroutineUtils.throwOnFailure(result)
                            loop = flow as SuspendAction
                            flow = loop
                            state = 1
                            value = PointerWaits.awaitDown(loop, this, 1)
                            if (value === outcome) return outcome
                        }
                        1 -> {
                            loop = flow as SuspendAction
                            CoroutineUtils.throwOnFailure(result)
                        }
                        else -> {
                            ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Nothing after the release wait needs the scope, so flow is cleared before
                    // suspending.
                    flow = null
                    state = 2
                    value = PointerWaits.awaitRelease(loop, PointerEventPass.Initial, this)
                    if (value === outcome) return outcome
                }
                // Only a non-null release result triggers onRelease.
                if (value != null) {
                    (target as PressListener).onRelease()
                }
                return payload
            }
            else -> {
                var value = result
                if (state.toInt() == 2) {
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    val loop: SuspendAction
                    when (state.toInt()) {
                        0 -> {
                            CoroutineUtils.throwOnFailure(result)
                            loop = flow as SuspendAction
                            flow = loop
                            state = 1
                            value = PressWaits.awaitPress(loop, this)
                            if (value === outcome) return outcome
                        }
                        1 -> {
                            loop = flow as SuspendAction
                            CoroutineUtils.throwOnFailure(result)
                        }
                        else -> {
                            ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // The press is consumed before the callback receives its position, and the
                    // matching release below is consumed too.
                    val press = value as PointerChange
                    press.consume()
                    (target as Function1<Any?, Any?>).invoke(press.position)
                    flow = null
                    state = 2
                    // The release is awaited in the Main pass, while type 1 waits for its release
                    // in the Initial pass.
                    value = PointerWaits.awaitRelease(loop, mainLevel, this)
                    if (value === outcome) return outcome
                }
                (value as PointerChange?)?.consume()
                return payload
            }
        }
    }

    /**
     * Each call runs on a fresh copy, so state starts at 0 and flow holds the new scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as SuspendAction
        val completion = p2 as Continuation<Any?>
        return when (type.toInt()) {
            0 -> (create(completion, scope) as ProgressCollector).invokeSuspend(Unit)
            1 -> (create(completion, scope) as ProgressCollector).invokeSuspend(Unit)
            else -> (create(completion, scope) as ProgressCollector).invokeSuspend(Unit)
        }
    }
}
