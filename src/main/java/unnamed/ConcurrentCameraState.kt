// The concurrent cameras as the UI state carries them: the mode, the cameras that run together and the one
// shown alone (null: all).
package unnamed

data class ConcurrentCameraState(
    @JvmField val mode: ConcurrentCameraMode = ConcurrentCameraMode.OFF,
    @JvmField val cameraIds: List<String> = emptyList(),
    @JvmField val selectedId: String? = null,
)
