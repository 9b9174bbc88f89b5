package unnamed

// The streamer's mode: live on the main output, standby, paused or muted (the order is the one the mode names follow).
enum class StreamerMode {
    MAIN,
    STANDBY,
    PAUSED,
    MUTED
}
