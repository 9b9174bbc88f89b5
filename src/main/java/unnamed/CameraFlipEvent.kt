// The flip button: switches to the next camera.
package unnamed

data object CameraFlipEvent : ActionBase(21.toByte())
