// The quick settings' inclinometer (horizon) switch.
package unnamed

data class InclinometerEvent(@JvmField val enabled: Boolean) : ActionBase(21.toByte())
