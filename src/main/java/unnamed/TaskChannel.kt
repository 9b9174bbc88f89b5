package unnamed

import kotlinx.coroutines.channels.Channel

/** A channel that Java code sends to: trySend answers whether the element was queued. */
class TaskChannel<E>(val channel: Channel<E>) : Channel<E> by channel {
    @JvmName("trySend")
    fun trySendFromJava(element: E): Boolean = channel.trySend(element).isSuccess
}
