// The restart button: restarts the stream.
package unnamed

data object RestartEvent : ActionBase(21.toByte())
