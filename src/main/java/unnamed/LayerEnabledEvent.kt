// The quick settings' layer switch turned on, by the layer's id.
package unnamed

data class LayerEnabledEvent(@JvmField val id: Long) : ActionBase(21.toByte())
