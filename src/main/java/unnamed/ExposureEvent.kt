// The quick settings' exposure compensation, in the camera's exposure steps.
package unnamed

data class ExposureEvent(@JvmField val exposure: Int) : ActionBase(21.toByte())
