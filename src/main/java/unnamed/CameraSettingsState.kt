// The current camera's capture settings as the UI state carries them (camera2 mode constants).
package unnamed

data class CameraSettingsState(
    @JvmField val antibanding: Int = 3,
    @JvmField val awbMode: Int = 1,
    /** Exposure compensation, in the camera's exposure steps. */
    @JvmField val exposure: Int = 0,
    /** 0 manual focus, else an auto focus mode. */
    @JvmField val focusMode: Int = 1,
    /** Manual focus distance, in diopters (1 / meters). */
    @JvmField val focusDistance: Float = 0f,
)
