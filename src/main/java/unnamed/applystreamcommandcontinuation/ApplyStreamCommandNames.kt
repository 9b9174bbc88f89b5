// Names that ApplyStreamCommandContinuation uses for served Compose/coroutines types, and the waits it starts.
package unnamed.applystreamcommandcontinuation

import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel
import unnamed.ChannelCloser

/** A state object written through setValue (Compose's MutableState). */
typealias MutableState2 = MutableState<Any?>

/** A float state read through current() (Compose's FloatState). */
typealias ParameterValueHolder = FloatState

fun MutableState<Any?>.setValue(value: Any?) {
    this.value = value
}

fun FloatState.current(): Float = floatValue

/** The anchor closest to position (DraggableAnchors.closestAnchor), or null with no anchors. */
fun DraggableAnchors<Any?>.closestTo(position: Float): Any? = closestAnchor(position)

/** Ends a text toolbar's read observation (SnapshotStateObserver.clear). */
fun SnapshotStateObserver.end() = clear()

/** The wait for a menu session's end: done once the session's channel is closed. */
val ChannelCloser.signal: ChannelSignal
    get() = ChannelSignal(channel)

/** The same wait under the name a dropdown menu's opener uses. */
val ChannelCloser.done: ChannelSignal
    get() = ChannelSignal(channel)

/** Waits on a channel until it delivers or closes; m is the suspend call with its continuation passed by hand. */
class ChannelSignal(private val channel: Channel<*>) {
    /** Returns COROUTINE_SUSPENDED while waiting (completion is resumed later), else Unit. */
    @Suppress("UNCHECKED_CAST")
    fun m(completion: Continuation<*>): Any? {
        val wait: suspend () -> Unit = { channel.receiveCatching() }
        return wait.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
