// The quick settings' concurrent camera choice: the camera shown alone, or null for all of them.
package unnamed

data class ConcurrentCameraSelectEvent(@JvmField val cameraId: String?) : ActionBase(21.toByte())
