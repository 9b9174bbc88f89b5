// Base of the decompiled suspend blocks written in Kotlin (create + invokeSuspend with the raw result): runs them as a kotlin.coroutines Continuation, the way SuspendLambda does, and hands the outcome to the completion.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendBlock(@JvmField val arity: Int, @JvmField val completion: Resumable?) : Resumable {

    /** The body: takes the raw result of the step it resumes from (a failure is Kotlin's Result failure value). */
    abstract fun invokeSuspend(obj: Any?): Any?

    /** A fresh copy of the block bound to [sk]. */
    open fun create(sk: Resumable?): Resumable {
        throw UnsupportedOperationException("create(Continuation) has not been overridden")
    }

    /** A fresh copy of the block bound to [sk], taking [obj] as its argument. */
    open fun createWithValue(sk: Resumable?, obj: Any?): Resumable {
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
    }

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val raw: Any? = result.fold({ it }, { CoroutineUtils.wrapFailure(it) })
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(raw)
            if (value === COROUTINE_SUSPENDED) {
                return
            }
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }
}
