/*
 * Implements a three-argument suspend lambda that behaves in one of two ways, chosen by variant.
 * Variant 0 runs a SuspendHook once and then yields Unit. Variant 1 checks that a ClosableScope is
 * still open and runs a ScopedBlock in that scope's context. invoke builds a fresh instance on
 * each call and starts it at once.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import unnamed.scopedjobcontinuation.ClosableScope
import unnamed.scopedjobcontinuation.ContextSwitcher
import unnamed.scopedjobcontinuation.SuspendHook

class ScopedJobContinuation : SuspendLambda2, TriFunction {

    var started = false
    val variant: Byte
    var source: Any? = null

    constructor(hook: SuspendHook, completion: Continuation<Any?>) : super(3, completion) {
        variant = 0
        source = hook
    }

    constructor(arity: Int, completion: Continuation<Any?>) : super(arity, completion) {
        variant = 1
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                if (!started) {
                    started = true
                    if ((source as SuspendHook).run(this) === COROUTINE_SUSPENDED)
                        return COROUTINE_SUSPENDED
                }
                return Unit
            }

            else -> {
                // On resumption started is already true, so the result of the switched block is
                // returned as it is.
                if (started) return result
                started = true
                val scope = source as ClosableScope
                if (!scope.closed.get()) {
                    return ContextSwitcher.switchTo(scope.context, ScopedBlock(scope, null, 1), this)
                }
                // A closed scope is reported as an illegal state, and nothing is switched.
                Failures.illegalState("This scope has already been closed.")
                return null
            }
        }
    }

    override fun invoke(
        receiver: Any?,
        result: Any?,
        continuation: Any?
    ): Any? = when (variant.toInt()) {
        0 -> ScopedJobContinuation(source as SuspendHook, continuation as Continuation<Any?>).invokeSuspend(Unit)
        else -> {
            val next = ScopedJobContinuation(3, continuation as Continuation<Any?>)
            // source must be set before invokeSuspend, because variant 1 casts it to
            // ClosableScope.
            next.source = receiver as ClosableScope
            next.invokeSuspend(Unit)
        }
    }
}
