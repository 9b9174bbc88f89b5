// The quick settings' request to reload a layer, by the layer's id.
package unnamed

data class LayerReloadEvent(@JvmField val id: Long) : ActionBase(21.toByte())
