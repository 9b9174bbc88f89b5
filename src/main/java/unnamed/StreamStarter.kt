/*
 * Suspending block that runs one of the owner's ImageProcessor tasks: tag 0 runs primaryTask, and
 * any other tag runs secondaryTask. invoke copies the block for the given continuation and starts
 * it. The started flag tells a first entry apart from a resume after the task suspended.
 */
package unnamed

class StreamStarter(val owner: SignalHolder, sk: Resumable?, val tag: Byte) :
    SuspendBlock(2, sk), Lambda2 {

    var started: Boolean = false

    /**
     * obj is ignored and only the tag matters. Any nonzero tag becomes 1, which selects the same
     * secondary branch.
     */
    override fun createWithValue(sk: Resumable?, obj: Any?): Resumable {
        val a: StreamStarter
        when (tag.toInt()) {
            0 -> a = StreamStarter(owner, sk, 0)
            else -> a = StreamStarter(owner, sk, 1)
        }
        return a
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val d: Any = SuspendMarker.COROUTINE_SUSPENDED
        when (tag.toInt()) {
            0 -> {
                if (started) {
                    CoroutineUtils.throwOnFailure(obj)
                } else {
                    CoroutineUtils.throwOnFailure(obj)
                    val h: ImageProcessor = owner.processor
                    // started is set before run, so if the task suspends, re-entry only rethrows a
                    // failure and returns Unit.
                    started = true
                    if (h.primaryTask.run(this) === d) {
                        return d
                    }
                }
            }
            else -> {
                if (started) {
                    CoroutineUtils.throwOnFailure(obj)
                } else {
                    CoroutineUtils.throwOnFailure(obj)
                    val h: ImageProcessor = owner.processor
                    started = true
                    if (h.secondaryTask.run(this) === d) {
                        return d
                    }
                }
            }
        }
        return Unit
    }

    override fun invoke(obj: Any?, sk: Any?): Any? {
        return (createWithValue(sk as Resumable?, obj) as StreamStarter).invokeSuspend(Unit)
    }
}
