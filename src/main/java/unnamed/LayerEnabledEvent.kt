// The quick settings' layer switch turned on, by the layer's id and its kind (a web layer or an image/text layer: the
// two kinds are stored apart and their ids can be equal).
package unnamed

data class LayerEnabledEvent(@JvmField val id: Long, @JvmField val web: Boolean) : ActionBase(21.toByte())
