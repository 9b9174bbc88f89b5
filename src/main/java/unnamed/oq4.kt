package unnamed

import kotlin.coroutines.Continuation

/**
 * Base of the decompiled suspend lambdas that keep the shrunk names of SuspendLambda's members:
 * C and D make a fresh copy bound to a completion (create with one or two arguments), H is the body
 * (invokeSuspend). A subclass may override either name. Runs them on Kotlin's coroutine machinery;
 * the members are plain ones, so that Kotlin subclasses can extend it as well as Java ones.
 */
abstract class oq4(arity: Int, completion: Continuation<*>?) : SuspendLambda2(arity, completion) {

    open fun C(completion: Continuation<*>): Continuation<*> = super.create(completion)

    open fun D(completion: Continuation<*>, value: Any?): Continuation<*> = super.create(value, completion)

    /** The body, for lambdas that name it so; others override invokeSuspend. */
    open fun H(result: Any?): Any? = throw UnsupportedOperationException("no body")

    override fun create(completion: Continuation<*>): Continuation<*> = C(completion)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = D(completion, value)

    override fun invokeSuspend(result: Any?): Any? = H(result)
}
