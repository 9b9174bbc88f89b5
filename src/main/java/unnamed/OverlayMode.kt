// The overlay that the licence state puts on the stream: none, the endless-mode warning, a watermark, the test-stream text or the NTK PTZ overlay.
package unnamed

enum class OverlayMode {
    None,
    EndlessMode,
    Watermark,
    TestStream,
    NtkPtz
}
