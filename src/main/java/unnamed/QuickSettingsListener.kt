// What the quick settings panel reports to the streamer screen (StreamerActivity implements it), and the camera
// capabilities it asks for.
package unnamed

import android.media.AudioDeviceInfo

interface QuickSettingsListener {
    fun getCameraDetails(cameraId: String?, physicalCameraId: String?): CameraDetails?
    fun onCameraSelected(cameraId: String, physicalCameraId: String?)
    fun onCameraParamChanged(key: String, value: String)
    fun onFocusChanged(mode: Int, distance: Float)
    fun onZoomChanged(progress: Int)
    /** A layer switch, by the layer's id and kind (web: a WebLayerConfig; the two boxes' ids can be equal). */
    fun onLayerEnabled(id: Long, web: Boolean)
    fun onLayerDisabled(id: Long, web: Boolean)
    fun onLayerReloaded(id: Long)
    fun onFilterSelected(filterId: String?)
    fun onFilterCleared()
    fun onAudioEffectToggled(key: String, enabled: Boolean)
    fun onAudioDeviceChanged(device: AudioDeviceInfo?)
    fun onGainChanged(db: Float, save: Boolean)

    /** The camera's profile the service keeps (its manual white balance temperature). */
    fun getCameraProfile(cameraId: String?, physicalCameraId: String?): StatusFlags?

    /** The torch switch. */
    fun onTorchChanged(enabled: Boolean)

    /** The concurrent camera shown alone; null shows all of them. */
    fun selectConcurrentCamera(cameraId: String?)
}
