// The quick settings' layer switch turned off, by the layer's id and its kind (as LayerEnabledEvent).
package unnamed

data class LayerDisabledEvent(@JvmField val id: Long, @JvmField val web: Boolean) : ActionBase(21.toByte())
