// The quick settings' audio meter switch.
package unnamed

data class AudioMeterEvent(@JvmField val show: Boolean) : ActionBase(21.toByte())
