// The press handler of FilterLambda kind 12's clickable modifier: taps run the latest click action; a press is shown
// on the interaction source (Press, then Release or Cancel), the press held in [holder] so the dispose effect
// (ConnectionCallback kind 27) can cancel it. Handing on to the served detectTapGestures.
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PointerCallback(
    @JvmField val scope: CoroutineScope,
    @JvmField val holder: MutableState<Any?>,
    @JvmField val interactionSource: MutableInteractionSource,
    @JvmField val onClick: State<Any?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = { offset ->
                scope.launch {
                    (holder.value as? PressInteraction.Press)?.let { interactionSource.emit(PressInteraction.Cancel(it)) }
                    val press = PressInteraction.Press(offset)
                    interactionSource.emit(press)
                    holder.value = press
                }
                val released = tryAwaitRelease()
                scope.launch {
                    (holder.value as? PressInteraction.Press)?.let {
                        interactionSource.emit(if (released) PressInteraction.Release(it) else PressInteraction.Cancel(it))
                    }
                    holder.value = null
                }
            },
            onTap = { (onClick.value as? Function0<*>)?.invoke() }
        )
    }
}
