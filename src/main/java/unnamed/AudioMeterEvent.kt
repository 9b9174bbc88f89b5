// The quick settings' audio meter switch.
package unnamed

data class AudioMeterEvent(@JvmField val enabled: Boolean) : ActionBase(21.toByte())
