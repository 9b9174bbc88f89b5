// A pinch on the preview: the zoom ratio it asks for (the current ratio times the pinch's scale factor).
package unnamed

data class ScaleEvent(@JvmField val scale: Float) : ActionBase(21.toByte())
