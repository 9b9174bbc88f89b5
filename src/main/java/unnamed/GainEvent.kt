// The quick settings' audio input gain (a linear factor).
package unnamed

data class GainEvent(@JvmField val gain: Float) : ActionBase(21.toByte())
