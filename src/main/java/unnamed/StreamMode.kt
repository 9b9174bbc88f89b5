// The screen modes a stream can be in: ACTIVE (what viewers see), STANDBY, PAUSE and MUTED.
package unnamed

enum class StreamMode {
    ACTIVE,
    STANDBY,
    PAUSE,
    MUTED
}
