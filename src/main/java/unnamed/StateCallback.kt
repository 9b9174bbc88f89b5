// Blocks merged into one class and picked by kind; kind 7 (second unused) reads the stream's resolution into a StreamerController.
package unnamed

class StateCallback(
    val receiver: Any?,
    val second: Any?,
    val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            7 -> (receiver as StreamerController).updateResolution()
            else -> {}
        }
    }
}
