// The stream statistics of a status update: fps, duration, recording, and one name, status and warning flag
// per connection.
package unnamed

class StreamStats(
    @JvmField val fps: Double = 0.0,
    @JvmField val durationMs: Long = 0L,
    @JvmField val isRecording: Boolean = false,
    /** Recording without connections was asked for, so no warning is shown. */
    @JvmField val recordOnlyExpected: Boolean = false,
    @JvmField val recordOnlyMessage: String? = null,
    @JvmField val isReconnecting: Boolean = false,
    @JvmField val connectionNames: List<String> = emptyList(),
    @JvmField val connectionStatuses: List<String> = emptyList(),
    @JvmField val connectionWarnings: List<Boolean> = emptyList(),
    /** What the quick settings' stats tab shows. */
    @JvmField val panelState: Any? = null,
)
