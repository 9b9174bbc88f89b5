/*
 * A suspend lambda that checks the incoming result for failure and then calls
 * StreamerSettings().activate(true, this), passing on COROUTINE_SUSPENDED if activate suspends.
 * The resumed field separates first entry from re-entry after resumption; on re-entry callback2
 * only rethrows a failure and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendResumeCallback(arity: Int, completion: Continuation<*>?) : SuspendLambda2(arity, completion), ValueCallback {
    /**
     * Set just before activate is called, so a later call of callback2 treats itself as the
     * resumption.
     */
    var resumed = false

    override fun create(completion: Continuation<*>): Continuation<*> {
        return SuspendResumeCallback(1, completion)
    }

    override fun callback2(heartRateResult: Any?): Any? {
        val wasResumed = resumed
        if (wasResumed) {
            if (!wasResumed) {
                ErrorReporter.throwIllegalState("call to \'resume\' before \'invoke\' with coroutine")
                return null
            }
            CoroutineUtils.throwOnFailure(heartRateResult)
        } else {
            CoroutineUtils.throwOnFailure(heartRateResult)
            val w = StreamerSettings()
            resumed = true
            if (w.activate(true, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    override fun invoke(completion: Any?): Any? {
        // Each invoke builds a fresh instance through create, so resumed always starts false.
        return (create(completion as Continuation<*>) as SuspendResumeCallback).callback2(Unit)
    }
}
