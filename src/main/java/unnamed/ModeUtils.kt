// The streamer mode checks the streamer screen calls.
package unnamed

object ModeUtils {
    /** Standby and pause hold the stream: the screen then greys out flip, mute and snapshot. */
    @JvmStatic
    fun isOnHold(mode: StreamerMode): Boolean = mode == StreamerMode.STANDBY || mode == StreamerMode.PAUSED
}
