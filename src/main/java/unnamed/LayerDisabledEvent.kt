// The quick settings' layer switch turned off, by the layer's id.
package unnamed

data class LayerDisabledEvent(@JvmField val id: Long) : ActionBase(21.toByte())
