// The quick settings' safe margins switch.
package unnamed

data class SafeMarginsEvent(@JvmField val enabled: Boolean) : ActionBase(21.toByte())
