// The flip button: switches to the next camera. It is the service's FlipAction with no camera id (flipCamera then
// switches to the next camera).
package unnamed

@JvmField
val CameraFlipEvent: FlipAction = FlipAction(null, null)
