/*
 * Runs one timed animation on host. It seeds the velocity from samples, marks the host running
 * toward the animation's target, and drives frames through AnimationRunner from a snapshot of the
 * host state. The RunResult reports whether a bound stopped the run or it finished, and
 * host.finish runs on both normal exit and cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

class TimedSessionRunner(
    val host: AnimatedValue,
    val samples: Any?,
    val animation: TimedAnimation,
    val durationMs: Long,
    val ModeXHolder: (AnimatedValue) -> Unit,
) : suspend () -> RunResult {

    override suspend fun invoke(): RunResult {
        try {
            host.state.velocity = host.converter.toVector(samples) as MotionVector

            val duration = animation.targetValue
            host.targetState.value = duration
            host.runningState.value = true

            val senders = host.state
            val config = senders.valueState.value
            val snapshot = CommonUtils.copyVector(senders.velocity)
            val p2pConfig = senders.lastFrameTime
            val scheduler = senders.running
            val l = AnimationSnapshot(senders.converter, config, snapshot, p2pConfig, Long.MIN_VALUE, scheduler)
            val m = BooleanFlag()

            val ModeXHolderLoop = FrameStepBlock(host, l, ModeXHolder, m, 0)

            AnimationRunner.runFrames(l, animation, durationMs, ModeXHolderLoop)
            // BoundReached is chosen only when m is true after runFrames returns.
            val reason = if (m.value) EndReason.BoundReached else EndReason.Finished
            host.finish()
            return RunResult(l, reason)
        } catch (e: CancellationException) {
            // Finishes the host even for a cancelled run, then rethrows so the cancellation still
            // reaches the caller.
            host.finish()
            throw e
        }
    }
}
