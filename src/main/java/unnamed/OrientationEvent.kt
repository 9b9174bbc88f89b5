// The screen's orientation (1 portrait, 0 landscape) and display rotation, sent on start and on configuration changes.
package unnamed

data class OrientationEvent(@JvmField val portrait: Int, @JvmField val rotation: Int) : ActionBase(21.toByte())
