/*
 * Handles one pointer gesture, starting with the first event after the press and ending at the
 * first event in which no pointer is pressed. While exactly one pointer is down, the first event
 * passes its position to dispatcher and sets keyFrameFlag. Later events pass the position change
 * since the previous event to frameProcessor, and the change is consumed. An event with any other
 * pointer count ends that tracking through idleCallback. At release keyFrameCallback or
 * otherFrameCallback runs, and both shared flags are cleared.
 */
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown as awaitFirstPress
import unnamed.BooleanHolder as BooleanFlag
import androidx.compose.ui.geometry.Offset as FloatPayload
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as PointerAwaitScope
import androidx.compose.ui.input.pointer.PointerEventPass as InputPass
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange

class FrameSendLoop(
    val initialFlag: BooleanFlag,
    val dispatcher: (FloatPayload) -> Unit,
    val keyFrameFlag: BooleanFlag,
    val frameProcessor: (PointerChange, FloatPayload) -> Unit,
    val idleCallback: () -> Unit,
    val keyFrameCallback: () -> Unit,
    val otherFrameFlag: BooleanFlag,
    val otherFrameCallback: () -> Unit
) : suspend (PointerAwaitScope) -> Unit {

    /**
     * Position from the previous single-pointer event; null until one arrives in the current
     * gesture.
     */
    private var lastPointerTimestamp: FloatPayload? = null

    override suspend fun invoke(coroutineScope: PointerAwaitScope) {
        coroutineScope.awaitFirstPress()
        // Cleared for each gesture so that no delta spans two gestures.
        lastPointerTimestamp = null
        initialFlag.value = true
        var event = coroutineScope.awaitPointerEvent(InputPass.Main)
        while (true) {
            val events = event.changes
            when (events.size) {
                1 -> {
                    val change = events.first()
                    val timestamp = change.position.packedValue
                    if (initialFlag.value) {
                        dispatcher(FloatPayload(timestamp))
                        keyFrameFlag.value = true
                    } else if (keyFrameFlag.value) {
                        val lastTs = lastPointerTimestamp
                        if (lastTs != null) {
                            // Example: a previous position of (10, 20) and a current one of (13,
                            // 25) give a delta of (3, 5).
                            val diff = (FloatPayload(timestamp) - lastTs).packedValue
                            frameProcessor(change, FloatPayload(diff))
                        }
                    }
                    lastPointerTimestamp = FloatPayload(timestamp)
                    initialFlag.value = false
                    if (keyFrameFlag.value) {
                        change.consume()
                    }
                }
                else -> {
                    // With zero or several pointers, the first-event branch is skipped for the
                    // rest of the gesture, and any active tracking ends exactly once.
                    initialFlag.value = false
                    if (keyFrameFlag.value) {
                        LoggerHolder.logDebug()
                        idleCallback()
                        keyFrameFlag.value = false
                    }
                }
            }
            if (!events.any { it.pressed }) break
            event = coroutineScope.awaitPointerEvent(InputPass.Main)
        }
        if (keyFrameFlag.value) {
            keyFrameCallback()
        } else if (otherFrameFlag.value) {
            otherFrameCallback()
        }
        keyFrameFlag.value = false
        otherFrameFlag.value = false
    }
}
