// The pause button (both values null: toggle pause).
package unnamed

data class PauseEvent(@JvmField val mode: Any?, @JvmField val reason: Any?) : ActionBase(21.toByte())
