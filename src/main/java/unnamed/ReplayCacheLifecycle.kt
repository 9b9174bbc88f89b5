package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * While there are subscribers emits START. Otherwise waits the stop timeout,
 * then, if the replay expiration is positive, emits STOP and waits that long,
 * and finally emits STOP_AND_RESET_REPLAY_CACHE.
 */
internal class ReplayCacheLifecycle(private val source: ReplaySource) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, it: Int) {
        val s = source
        val lastResetMs = s.replayExpiration
        // Any positive subscriber count starts at once; zero waits out the stop timeout first.
        if (it > 0) {
            collector.emit(ReplayCommand.START)
        } else {
            DurationFactory.delay(s.stopTimeout)
            // A zero or negative expiration skips the plain STOP and resets straight after the
            // timeout.
            if (lastResetMs > 0L) {
                collector.emit(ReplayCommand.STOP)
                DurationFactory.delay(lastResetMs)
            }
            collector.emit(ReplayCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
