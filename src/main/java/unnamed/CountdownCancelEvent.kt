// The autostart countdown's cancel button: the broadcast does not start by itself.
package unnamed

data object CountdownCancelEvent : ActionBase(21.toByte())
