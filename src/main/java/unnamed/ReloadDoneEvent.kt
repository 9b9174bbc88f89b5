// Sent once the screen reloaded the streamer, clearing the state's reload request.
package unnamed

data object ReloadDoneEvent : ActionBase(21.toByte())
