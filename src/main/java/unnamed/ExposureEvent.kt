// The quick settings' exposure compensation, in the camera's exposure steps.
package unnamed

// A keyed action, as ZoomEvent, so that it reaches UvcService's ExposureEvent branch.
data class ExposureEvent(@JvmField val exposure: Int) : ByteKeyedAction(21.toByte())
