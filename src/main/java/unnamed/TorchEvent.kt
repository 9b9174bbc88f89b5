// The quick settings' torch switch: turns the camera's flash light on or off.
package unnamed

data class TorchEvent(@JvmField val enabled: Boolean) : ActionBase(21.toByte())
