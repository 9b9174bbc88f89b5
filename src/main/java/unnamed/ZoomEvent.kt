// The quick settings' zoom bar position: the index of the camera's zoom step.
package unnamed

data class ZoomEvent(@JvmField val progress: Int) : ActionBase(21.toByte())
