package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionBase

/**
 * Base of the suspend lambdas in the decompiled shape (a body as invokeSuspend or callback2, a fresh copy bound to a
 * completion as create), for Kotlin and Java subclasses alike: Kotlin can't subclass SuspendLambda, so the members
 * here are plain ones. Each resumption after the body suspended runs on Kotlin's coroutine machinery through a
 * ContinuationImpl step, which the context's dispatcher intercepts and which completes the completion.
 */
abstract class SuspendLambda2(override val arity: Int, completion: Continuation<*>?) : Continuation<Any?>, FunctionBase<Any?> {
    @Suppress("UNCHECKED_CAST")
    val completion: Continuation<Any?>? = completion as Continuation<Any?>?
    private var step: Any? = null

    override val context: CoroutineContext
        get() = completion!!.context

    open fun create(completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** create with the completion first, as some lambdas name it. */
    open fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        @Suppress("UNCHECKED_CAST") (create(value, completion) as Continuation<Any?>)

    /** The body, for lambdas that name it so. */
    open fun callback2(result: Any?): Any? = throw UnsupportedOperationException("no body")

    open fun invokeSuspend(result: Any?): Any? = callback2(result)

    final override fun resumeWith(result: Result<Any?>) {
        val s = step ?: SuspendLambdaStep(this, completion).also { step = it }
        SuspendLambdaStep.intercepted(s).resumeWith(result)
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
