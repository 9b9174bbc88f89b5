// The quick settings' safe margins switch.
package unnamed

data class SafeMarginsEvent(@JvmField val show: Boolean) : ActionBase(21.toByte())
