// The quick settings' audio input choice (null: the default input).
package unnamed

data class AudioDeviceEvent(@JvmField val device: android.media.AudioDeviceInfo?) : ActionBase(21.toByte())
