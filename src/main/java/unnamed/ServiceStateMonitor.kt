/*
 * Moves the service's nag state forward by uptime. TRIAL becomes WATERMARK at 30 minutes, and
 * NAGSCREEN or WATERMARK become MUST_STOP at 60 minutes. NOTHING and MUST_STOP stay as they are.
 */
package unnamed

import com.dorsara.streamer.StreamerService

internal class ServiceStateMonitor(private val service: StreamerService, private val uptimeNanos: Long) {
    suspend operator fun invoke() {
        val current = service.nagState
        var resolved: NagState = current
        when (current) {
            NagState.NOTHING -> Unit

            NagState.TRIAL -> if (uptimeNanos >= ConnectionFeatureGate.watermarkThreshold.inWholeNanoseconds) {
                resolved = NagState.WATERMARK
            }

            NagState.NAGSCREEN,
            NagState.WATERMARK,
            -> if (uptimeNanos >= ConnectionFeatureGate.mustStopThreshold.inWholeNanoseconds) {
                resolved = NagState.MUST_STOP
            }

            NagState.MUST_STOP -> Unit
        }
        // Called even when the state is unchanged. A TRIAL session at 70 minutes only reaches
        // WATERMARK here, and MUST_STOP needs a later call.
        service.updateNagState(resolved)
    }
}
