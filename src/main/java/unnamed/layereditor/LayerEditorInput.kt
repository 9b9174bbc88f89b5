// Holder of onSizeChanged as the layer preview canvas calls it (InputModifiers.p with its GestureCallback), handing on
// to the served Modifier.onSizeChanged.
package unnamed.layereditor

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import unnamed.ValueCallback

object InputModifiers {
    /** modifier.onSizeChanged(onSize): onSize gets the box's IntSize. */
    @JvmStatic
    fun p(modifier: Modifier, onSize: ValueCallback): Modifier = modifier.onSizeChanged { onSize.invoke(it) }

    /** The width in pixels of an IntSize that onSizeChanged handed on (Java can't unbox the value class). */
    @JvmStatic
    fun width(size: Any): Int = (size as IntSize).width
}
