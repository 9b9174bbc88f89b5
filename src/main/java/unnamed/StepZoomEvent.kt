// A zoom key: one zoom step in (true) or out (false).
package unnamed

data class StepZoomEvent(@JvmField val zoomIn: Boolean) : ActionBase(21.toByte())
