// The quick settings' auto white balance choice, as the camera's AWB mode constant.
package unnamed

data class AwbModeEvent(@JvmField val mode: Int) : ActionBase(21.toByte())
