// The while-subscribed sharing policy's settings (kotlinx.coroutines' StartedWhileSubscribed): the wait after the last subscriber leaves and how long the replay cache is kept, in milliseconds.
package unnamed

internal class ReplaySource(val stopTimeout: Long, val replayExpiration: Long)
