// The quick settings' antibanding choice, as the camera's antibanding mode constant.
package unnamed

data class AntibandingEvent(@JvmField val mode: Int) : ActionBase(21.toByte())
