// What the streamer shows for the licence: nothing, the trial, the nag screen, the watermark, or that the stream must stop.
package unnamed

enum class NagState {
    NOTHING,
    TRIAL,
    NAGSCREEN,
    WATERMARK,
    MUST_STOP,
}
