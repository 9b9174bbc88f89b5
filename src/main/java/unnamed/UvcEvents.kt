// The UVC camera screen's requests to UvcService (handled in UvcService.handleEvent): mute, stream, record and a USB camera attached.
package unnamed

/** Mute or unmute the microphone. */
class ToggleMuteEvent : ByteKeyedAction(21.toByte())

/** Start streaming, or stop it when it runs. */
class ToggleStreamEvent : ByteKeyedAction(21.toByte())

/** Start recording, or stop it when it runs. */
class ToggleRecordEvent : ByteKeyedAction(21.toByte())

/** A USB device was attached: the first one is asked for permission and opened. */
class UsbConnectEvent : ByteKeyedAction(21.toByte())
