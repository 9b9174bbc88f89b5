// The streamer screen's touch settings: pinch zoom, the zoom buttons and tap to focus ("1" on), the latter
// with its own setting while concurrent cameras run; and the concurrent camera mode (CameraConfig).
package unnamed

object Prefs {
    @JvmField val pinchZoom = BooleanPref("pinch_zoom", true)
    @JvmField val zoomButtons = StringPref("zoom_buttons", "0")
    @JvmField val tapFocus = StringPref("tap_focus", "1")
    @JvmField val concurrentTapFocus = StringPref("concurrent_tap_focus", "0")

    @JvmStatic
    suspend fun concurrentCameraMode(store: SettingsDataStore): ConcurrentCameraMode =
        CameraConfig.getConcurrentCameraMode(store)
}
