// The quick settings' zoom bar position: the index of the camera's zoom step.
package unnamed

// A keyed action, so that UvcService (which answers keyed actions) gets it in its ZoomEvent branch; StreamerService
// gets keyed actions with its other actions.
data class ZoomEvent(@JvmField val progress: Int) : ByteKeyedAction(21.toByte())
