/*
 * Kind 0 sends timeout into a FrameEmitter's sink; any other kind animates an AnimatedValue toward
 * TargetValue(timeout).
 */
package unnamed

internal class TimedTaskRunner(
    private val kind: Byte,
    private val target: Any,
    private val timeout: Long,
) {
    suspend fun run() {
        when (kind.toInt()) {
            0 -> (target as FrameEmitter).sink.send(timeout)
            else -> (target as AnimatedValue).animateTo(TargetValue(timeout), AnimationSpecs.defaultSpec)
        }
    }
}
