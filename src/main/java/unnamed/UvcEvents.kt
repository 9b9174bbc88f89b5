// The UVC camera screen's requests to UvcService (handled in UvcService.handleEvent): mute, stream, record, a USB camera
// attached and the screen's preview surface gone.
package unnamed

/** Mute or unmute the microphone. */
class ToggleMuteEvent : ByteKeyedAction(21.toByte())

/** Start streaming, or stop it when it runs. */
class ToggleStreamEvent : ByteKeyedAction(21.toByte())

/** Start recording, or stop it when it runs. */
class ToggleRecordEvent : ByteKeyedAction(21.toByte())

/** A USB device was attached: the first one is asked for permission and opened. */
class UsbConnectEvent : ByteKeyedAction(21.toByte())

/** The screen's preview surface is gone: the camera, the streamer and the surfaces are released. */
class DetachSurfaceEvent : ByteKeyedAction(21.toByte())
