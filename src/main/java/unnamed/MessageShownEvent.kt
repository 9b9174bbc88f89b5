// Sent once the screen showed (or logged) the state's message, clearing it.
package unnamed

data object MessageShownEvent : ActionBase(21.toByte())
