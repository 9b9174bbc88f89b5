// The mute button: toggles the audio mute.
package unnamed

data object MuteToggleEvent : ActionBase(21.toByte())
